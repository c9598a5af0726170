// Stand-in for the Brightcove Player SDK's com.brightcove.player.model.SourceCollection (not served by any
// registry): type only.
package com.brightcove.player.model;

/**
 * This class holds nothing, unlike the SDK's SourceCollection, which carries a video's sources and
 * delivery type.
 */
public class SourceCollection {
}
