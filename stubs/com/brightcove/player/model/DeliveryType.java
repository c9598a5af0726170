// Stand-in for the Brightcove Player SDK's com.brightcove.player.model.DeliveryType (not served by any registry):
// type only.
package com.brightcove.player.model;

public enum DeliveryType { HLS, DASH, MP4 }
