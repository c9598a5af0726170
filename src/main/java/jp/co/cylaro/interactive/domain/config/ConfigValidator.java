/*
 * Validates one Config by running five independent checks. Each failing check logs a warning and
 * passes the same message to the handler. Later checks still run after a failure, so one validate
 * call can record several errors. The caller reads the handler to learn the outcome.
 */
package jp.co.cylaro.interactive.domain.config;

import jp.co.cylaro.interactive.commons.LOG;
import jp.co.cylaro.interactive.commons.StringUtils;
import jp.co.cylaro.interactive.commons.UrlValidator;
import jp.co.cylaro.interactive.domain.model.ValidationHandler;
import jp.co.cylaro.interactive.domain.model.Validator;

/**
 * vrTrackingConfigの検証.
 * <p>
 * disabled, configTimeout, beaconTimeout, beaconUrl の値が必須
 * <p>
 */
class ConfigValidator extends Validator {

  private Config config;
  private UrlValidator urlValidator;

  /**
   * A fresh UrlValidator serves the two URL checks.
   */
  protected ConfigValidator(Config config, ValidationHandler handler) {
    super(handler);
    this.config = config;
    this.urlValidator = new UrlValidator();
  }

  @Override
  public void validate() {
    checkConfigUrl();
    checkDisabled();
    checkConfigTimeout();
    checkBeaconTimeout();
    checkBeaconUrl();
  }

  protected void checkConfigUrl() {
    // config_url is optional: null passes, and only a present value must satisfy UrlValidator.
    if (config.getConfigUrl() != null) {
      if (!urlValidator.isValid(config.getConfigUrl())) {
        LOG.w("The config_url invalid");
        handler().handleError("The config_url invalid");
      }
    }
  }

  protected void checkDisabled() {
    if (config.getDisabled() == null) {
      LOG.w("The disabled is not tag");
      handler().handleError("The disabled is not tag");
    }
  }

  protected void checkConfigTimeout() {
    if (config.getConfigTimeout() == null) {
      LOG.w("The config_timeout is not tag");
      handler().handleError("The config_timeout is not tag");
    } else if (config.getConfigTimeout() <= 0) {
      LOG.w("The config_timeout is less than 0");
      handler().handleError("The config_timeout is less than 0");
    }
  }

  protected void checkBeaconTimeout() {
    if (config.getBeaconTimeout() == null) {
      LOG.w("The beacon_timeout is not tag");
      handler().handleError("The beacon_timeout is not tag");
    } else if (config.getBeaconTimeout() <= 0) {
      LOG.w("The beacon_timeout is less than 0");
      handler().handleError("The beacon_timeout is less than 0");
    }
  }

  protected void checkBeaconUrl() {
    // Whatever StringUtils.isEmpty accepts gets one message, and only a non-empty URL reaches the
    // format check.
    if (StringUtils.isEmpty(config.getBeaconUrl())) {
      LOG.w("The beacon_url default is empty");
      handler().handleError("The beacon_url default is empty");
    } else if (!urlValidator.isValid(config.getBeaconUrl())) {
      LOG.w("The beacon_url invalid");
      handler().handleError("The beacon_url invalid");
    }
  }
}
