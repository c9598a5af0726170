// Stand-in for play-services-cast-tv (Cast Connect receiver), which no registry serves: the called members only. No sender ever connects here.
package com.google.android.gms.cast.tv;

public class SenderDisconnectedEventInfo {
}
