package jp.melrovio.streaksplayer.platform;

import javax.annotation.Nonnull;

import jp.melrovio.streaksplayer.enums.DrmType;

/**
 * Capabilities of the device class the player runs on. Get an instance from
 * STRPlatformFactory.getPlatform, since the implementations' constructors are package-private.
 */
public interface STRPlatform {

    /**
     * get recommend drm by platform
     *
     * @return drm type
     */
    @Nonnull
    DrmType getRecommendedDrm();

    /**
     * judging compress format support by platform
     *
     * @return TRUE : support / FALSE : not support
     */
    boolean isSupportedCompressFormat();

    /**
     * check %drmType is support of not
     *
     * @return TRUE : support / FALSE : not support
     */
    boolean isSupportedDrm(@Nonnull DrmType drmType);
}
