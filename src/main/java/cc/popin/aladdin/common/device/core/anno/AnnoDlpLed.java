/*
 * Lint-only marker that limits an int parameter to the three IDlp LED ids.
 */
package cc.popin.aladdin.common.device.core.anno;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import cc.popin.aladdin.common.device.core.IDlp;

/**
 * Source retention means only compile-time lint checks the value, so nothing stops another int at
 * run time.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({
        IDlp.LED_R,
        IDlp.LED_G,
        IDlp.LED_B
})
public @interface AnnoDlpLed {
}
