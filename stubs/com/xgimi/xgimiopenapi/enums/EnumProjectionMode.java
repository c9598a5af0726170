// Stand-in for the XGIMI projector SDK (com.xgimi.*), which no registry serves: the members the project calls, holding what is set.
package com.xgimi.xgimiopenapi.enums;

public enum EnumProjectionMode {
    Front, Front_Mirror, Reverse, Reverse_Mirror
}
