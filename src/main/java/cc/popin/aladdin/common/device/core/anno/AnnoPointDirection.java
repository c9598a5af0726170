/*
 * Lint-only marker that limits an int parameter to the four IPointKeystone direction ids (up,
 * down, left, right).
 */
package cc.popin.aladdin.common.device.core.anno;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import cc.popin.aladdin.common.device.core.IPointKeystone;

@Retention(RetentionPolicy.SOURCE)
@IntDef({
        IPointKeystone.D_UP,
        IPointKeystone.D_DOWN,
        IPointKeystone.D_LEFT,
        IPointKeystone.D_RIGHT
})
public @interface AnnoPointDirection {
}
