// Stand-in for the XGIMI projector SDK (com.xgimi.*), which no registry serves: the members the project calls, holding what is set.
package com.xgimi.xgimiopenapi;

import android.content.Context;

import com.xgimi.xgimiopenapi.clients.BaseProjector;
import com.xgimi.xgimiopenapi.clients.NewAladdin;
import com.xgimi.xgimiopenapi.enums.TypeProjector;

public class XgimiOpenApi {
    public static Object create(Context context, TypeProjector type) {
        return type == TypeProjector.NewAladdin ? new NewAladdin() : new BaseProjector();
    }
}
