// Stand-in for the XGIMI projector SDK (com.xgimi.*), which no registry serves: the members the project calls, holding what is set.
package com.xgimi.xgimiopenapi.clients;

public class NewBaseProjector extends BaseProjector {
    public interface AIDLConnectedListener {
        void onConnected();
    }
}
