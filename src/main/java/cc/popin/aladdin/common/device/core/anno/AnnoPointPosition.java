/*
 * Lint-only marker that limits an int parameter to the four IPointKeystone corner ids.
 */
package cc.popin.aladdin.common.device.core.anno;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import cc.popin.aladdin.common.device.core.IPointKeystone;

@Retention(RetentionPolicy.SOURCE)
@IntDef({
IPointKeystone.POS_TOP_LEFT,
IPointKeystone.POS_TOP_RIGHT,
IPointKeystone.POS_BOTTOM_LEFT,
        IPointKeystone.POS_BOTTOM_RIGHT
})
public @interface AnnoPointPosition {
}
