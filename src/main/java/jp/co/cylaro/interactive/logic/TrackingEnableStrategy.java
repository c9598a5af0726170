/*
 * Implements live tracking. On construction it drops housekeeping data, saves a UUID and loads
 * every known config, marking each identity IN_PROGRESS and later STAND_BY in the shared
 * SendAcceptor. sendBeacon builds each beacon from per-tag query specs plus config-derived
 * parameters and hands it to BeaconProvider, telling it whether the identity's config is ready.
 * When a config finishes loading, callBackLoadConfig applies any config that setConfig held back
 * during the load, then asks BeaconProvider to send its queue with fresh parameters. Opt-out state
 * blocks UUID changes, and session IDs come from one SessionID kept for the instance's life.
 */
package jp.co.cylaro.interactive.logic;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import jp.co.cylaro.interactive.VrInteractiveBeaconSpec;
import jp.co.cylaro.interactive.VrInteractiveTracking;
import jp.co.cylaro.interactive.VrInteractiveTrackingSpec;
import jp.co.cylaro.interactive.commons.LOG;
import jp.co.cylaro.interactive.commons.StringUtils;
import jp.co.cylaro.interactive.commons.UrlValidator;
import jp.co.cylaro.interactive.domain.Internet;
import jp.co.cylaro.interactive.domain.Opt;
import jp.co.cylaro.interactive.domain.SessionID;
import jp.co.cylaro.interactive.domain.UUID;
import jp.co.cylaro.interactive.domain.config.Config;
import jp.co.cylaro.interactive.domain.config.ConfigException;
import jp.co.cylaro.interactive.domain.config.ConfigFileProvider;
import jp.co.cylaro.interactive.domain.config.TagType;
import jp.co.cylaro.interactive.domain.model.OptValues;
import jp.co.cylaro.interactive.domain.model.QueryParameter;
import jp.co.cylaro.interactive.domain.model.QueryParameters;
import jp.co.cylaro.interactive.domain.model.QuerySpec;
import jp.co.cylaro.interactive.domain.model.VValues;
import jp.co.cylaro.interactive.domain.publish.BeaconProvider;
import jp.co.cylaro.interactive.housekeeper.HouseKeeper;

class TrackingEnableStrategy implements TrackingStrategy {

  private VrInteractiveTrackingSpec trackingSpec;
  private BeaconProvider beaconProvider;
  /**
   * Scratch spec for building one beacon; vrQuerySpec holds values from setOptValue and vQuerySpec
   * values from setVValue, and sendBeacon clears all three after every call.
   */
  private QuerySpec querySpec;
  private QuerySpec vrQuerySpec;
  private QuerySpec vQuerySpec;
  private VrQueryParameter vrParameter;
  private VQueryParameter vParameter;
  private ConfigFileProvider configFileProvider;
  /**
   * Configs passed to setConfig while their identity is still loading; both setConfig and
   * callBackLoadConfig synchronize on this set before touching it.
   */
  private Set<ConfigFileProvider.Element> setWaitingElements;
  private SessionID sessionID;

  /**
   * A null spec throws IllegalArgumentException. If configInit throws, the error is logged, the
   * spec listener is notified and the constructor rethrows the error wrapped in
   * IllegalStateException.
   */
  public TrackingEnableStrategy(final VrInteractiveTrackingSpec trackingSpec) {
    if (trackingSpec == null) {
      throw new IllegalArgumentException("invalid construct error! is " + trackingSpec);
    }

    this.trackingSpec = trackingSpec;
    this.beaconProvider = new BeaconProvider();
    this.querySpec = new QuerySpec();
    this.vrQuerySpec = new QuerySpec();
    this.vQuerySpec = new QuerySpec();
    this.configFileProvider = new ConfigFileProvider(trackingSpec.getApplicationContext());
    this.vrParameter = new VrQueryParameter();
    this.vParameter = new VQueryParameter();
    this.setWaitingElements = new HashSet<>();
    this.sessionID = new SessionID();

    final HouseKeeper houseKeeper = new HouseKeeper(this.trackingSpec.getApplicationContext());
    if (houseKeeper.exists()) {
      houseKeeper.drop();
    }

    new UUID(this.trackingSpec.getApplicationContext()).save();
    try {
      // The spec listener is reached through this callback, which configInit fires when both
      // default identities are ready.
      configInit(new OnInitializedListener() {
        @Override
        public void onSuccess() {
          if (trackingSpec.getListener() != null) {
            trackingSpec.getListener().onSuccess();
          }
        }
      });
    } catch (final Exception e) {
      LOG.e("invalid init error", e);
      if (trackingSpec.getListener() != null) {
        trackingSpec.getListener().onSuccess();
      }
      throw new IllegalStateException("invalid init error", e);
    }
  }

  /**
   * Marks both default identities IN_PROGRESS and loads the local configs. When online and at
   * least one config has a URL, it fetches each remote config; otherwise it marks both defaults
   * ready at once. The single latch blocks the caller until the first element's load reports back.
   * Once it reaches zero it stays there, so later iterations do not wait.
   */
  private void configInit(final OnInitializedListener listener) throws ConfigException, InterruptedException {
    SendAcceptor.INSTANCE.update("default", State.IN_PROGRESS);
    SendAcceptor.INSTANCE.update("default-v", State.IN_PROGRESS);

    configFileProvider.loadConfigLocal();

    // urls only decides whether any config has a remote URL; the loop below reads each URL again.
    List<String> urls = new ArrayList<>();
    for(final ConfigFileProvider.Element element : configFileProvider.getAllConfig()) {
      if (!StringUtils.isEmpty(element.getConfig().getConfigUrl())) {
        urls.add(element.getConfig().getConfigUrl());
      }
    }

    if (Internet.isOnline(trackingSpec.getApplicationContext()) && !urls.isEmpty()) {
      final CountDownLatch countDownLatch = new CountDownLatch(1);
      for (final ConfigFileProvider.Element setting : configFileProvider.getAllConfig()) {

        String url = setting.getConfig().getConfigUrl();
        // An outside config URL from the spec replaces the URL of every element.
        if (trackingSpec.hasOutsideConfigURL()) {
          url = trackingSpec.getOutsideConfigURL();
        }

        if (!StringUtils.isEmpty(url)) {
          configFileProvider.loadConfig(url, setting.getConfig().getConfigTimeout(),
              setting.getIdentity(), new ConfigFileProvider.OnLoadConfigListener() {
                @Override
                public void onLoadSuccess(String identity) {
                  SendAcceptor.INSTANCE.update(identity, State.STAND_BY);
                  callBackLoadConfig(identity);

                  // The init listener fires from here only when both defaults are ready; if
                  // another identity finishes first, this check fails and a later callback must
                  // pass it.
                  if (SendAcceptor.INSTANCE.isOk("default") && SendAcceptor.INSTANCE.isOk("default-v")) {
                    if (listener != null) {
                      listener.onSuccess();
                    }
                  }

                  countDownLatch.countDown();
                }

                @Override
                public void onLoadMultiSuccess(List<String> successIdentities) {
                  // Identities named default or default-v in the list are skipped, so a default is
                  // marked ready here only when it is this element's own identity.
                  for(String identity : successIdentities) {
                    if (!"default".equals(identity) && !"default-v".equals(identity)) {
                      SendAcceptor.INSTANCE.update(identity, State.STAND_BY);
                      callBackLoadConfig(identity);
                    }
                  }
                  SendAcceptor.INSTANCE.update(setting.getIdentity(), State.STAND_BY);
                  callBackLoadConfig(setting.getIdentity());
                  if (SendAcceptor.INSTANCE.isOk("default") && SendAcceptor.INSTANCE.isOk("default-v")) {
                    if (listener != null) {
                      listener.onSuccess();
                    }
                  }

                  countDownLatch.countDown();
                }
          });
        } else {
          // With no URL for this element, its local config is treated as final and marked ready
          // right away.
          SendAcceptor.INSTANCE.update(setting.getIdentity(), State.STAND_BY);
          callBackLoadConfig(setting.getIdentity());

          if (SendAcceptor.INSTANCE.isOk("default") && SendAcceptor.INSTANCE.isOk("default-v")) {

            if (listener != null) {

              // The listener runs on a new thread after a one-second pause, not on the
              // constructing thread; an interrupt during the sleep is logged and the callback
              // still runs.
              new Thread() {
                public void run() {

                  try {
                    Thread.sleep(1000L);
                  } catch (final InterruptedException e) {
                    LOG.e("Failed configInit");
                  }

                  listener.onSuccess();
                }
              }.start();
            }
          }

          // Counting down here lets the await below return without any load taking place.
          countDownLatch.countDown();
        }

        countDownLatch.await();
      }
    } else {
      // Offline, or no config has a URL: both defaults are marked ready directly, using whatever
      // local configs were loaded.
      SendAcceptor.INSTANCE.update("default", State.STAND_BY);
      SendAcceptor.INSTANCE.update("default-v", State.STAND_BY);

      if (listener != null) {

        new Thread() {
          public void run() {

            try {
              Thread.sleep(1000L);
            } catch (final InterruptedException e) {
              LOG.e("Failed configInit");
            }

            listener.onSuccess();
          }
        }.start();
      }
    }
  }

  /**
   * Runs each time an identity becomes ready. It applies a held setConfig for that identity,
   * builds tag-specific parameters from the config and UUID, then asks BeaconProvider to send its
   * queue. Example: setConfig("x", c) while x loads puts c in the waiting set. When x finishes, c
   * is stored in the provider and removed from the set before parameters are built, so they
   * reflect c.
   */
  private void callBackLoadConfig(String identity) {
    ConfigFileProvider.Element del = null;
    synchronized (setWaitingElements) {
      for (final ConfigFileProvider.Element hold : setWaitingElements) {
        if (hold.getIdentity().equals(identity)) {
          configFileProvider.setConfig(hold.getIdentity(), hold.getConfig());
          del = hold;
        }
      }
      // Removal happens after the loop because removing inside the for-each would throw
      // ConcurrentModificationException.
      if (del != null) {
        setWaitingElements.remove(del);
      }
    }

    QueryParameters parameters;
    // Tag type VR uses the VR builder with the UUID; any other tag type uses the V builder, which
    // also takes the session ID.
    if (TagType.VR.equals(TagType.of(configFileProvider.getConfig(identity).getTagType()))) {
      parameters = vrParameter.toQueryParameters(configFileProvider.getConfig(identity), new UUID(trackingSpec.getApplicationContext()));
    } else {
      parameters = vParameter.toQueryParameters(configFileProvider.getConfig(identity), new UUID(trackingSpec.getApplicationContext()), this.sessionID);
    }

    beaconProvider.sendQueue(configFileProvider.getConfig(identity), parameters);
  }

  @Override
  public String getUUID() {
    return new UUID(trackingSpec.getApplicationContext()).load();
  }

  @Override
  public void updateUUID(String uuid) {
    // UUID changes are ignored while the user is opted out; replaceUUID follows the same rule.
    Opt opt = new Opt(trackingSpec.getApplicationContext());
    if (!opt.isOut()) {
      new UUID(trackingSpec.getApplicationContext()).update(uuid);
    }
  }

  @Override
  public void replaceUUID() {
    Opt opt = new Opt(trackingSpec.getApplicationContext());
    if (!opt.isOut()) {
      new UUID(trackingSpec.getApplicationContext()).replace();
    }
  }

  @Override
  public void clearAllVrOptValue() {
    vrQuerySpec.getQueryParameters().clear();
  }

  @Override
  public boolean setOptValue(QueryParameter queryParameter) {
    try {
      // Removes the matching parameter before adding it back, and reports false if either step
      // throws.
      vrQuerySpec.withQueryPrameters(vrQuerySpec.getQueryParameters().remove(queryParameter).add(queryParameter));
    } catch (Exception e) {
      return false;
    }
    return true;
  }

  @Override
  public void setOptValue(OptValues optValues) {
    vrQuerySpec.withQueryPrameters(vrQuerySpec
            .getQueryParameters()
            .addAll(new QueryParameters(optValues
                    .toQueryParameters())));
  }

  @Override
  public String getOptValue(String key) {
    return vrQuerySpec.getQueryParameters().getParameter(key).getValue();
  }

  @Override
  public void clearAllVValue() {
    vQuerySpec.getQueryParameters().clear();
  }

  @Override
  public void setVValue(VValues vValues) {
    vQuerySpec.withQueryPrameters(vQuerySpec
            .getQueryParameters()
            .addAll(new QueryParameters(vValues
                    .toQueryParameters())));
  }

  @Override
  public String getVValue(String key) {
    return vQuerySpec.getQueryParameters().getParameter(key).getValue();
  }

  /**
   * Builds one beacon. It validates the optional DfUrl, gives up at once when offline and copies
   * the VR or V values into querySpec. It adds spec-derived and beacon-derived parameters, and
   * adds config-derived ones only if the identity is ready. Everything then goes to BeaconProvider
   * with that readiness flag. The finally block empties all three query specs, so values set with
   * setOptValue or setVValue apply to one beacon only, whether it was sent or not.
   */
  @Override
  public void sendBeacon(VrInteractiveBeaconSpec beaconInput) {

    UrlValidator urlValidator = new UrlValidator();
    // An empty DfUrl is allowed; only a non-empty one must pass validation, and a failure throws
    // before the try block.
    if (StringUtils.isNotEmpty(beaconInput.getDfUrl()) && !urlValidator.isValid(beaconInput.getDfUrl())) {
      throw new IllegalArgumentException("Invalid argument DfUrl");
    }

    try {

      // Offline: the listener, if any, gets onFailured and nothing is queued; the finally block
      // still clears the stored values.
      if (!Internet.isOnline(trackingSpec.getApplicationContext())) {
        if (beaconInput.hasOnSendBeaconListener()) {
          beaconInput.getListener().onFailured();
        }
        return;
      }

      if ( TagType.VR.equals(TagType.of(configFileProvider.getConfig(beaconInput.getIdentity()).getTagType())) ) {
        querySpec.withQueryPrameters(vrQuerySpec.getQueryParameters());
        // keyList collects the caller's VR keys, minus ENCODE_EXCLUDE_KEYS, before the beacon
        // parameters are added, and is then passed to the UTF-8 encode step.
        List<String> keyList = new ArrayList<>();
        for ( QueryParameter queryParameter : querySpec.getQueryParameters().asList() ) {
          if ( !VrQueryParameter.ENCODE_EXCLUDE_KEYS.contains( queryParameter.getKey() ) ) {
            keyList.add(queryParameter.getKey());
          }
        }
        querySpec.withQueryPrameters(querySpec
                .getQueryParameters()
                .addAll(vrParameter.toQueryParameters(trackingSpec, beaconInput))
                .encode("UTF-8", keyList));
      } else {
        querySpec.withQueryPrameters(vQuerySpec.getQueryParameters());
        querySpec.withQueryPrameters(querySpec
                .getQueryParameters()
                .addAll(vParameter.toQueryParameters(trackingSpec)));
      }

      // configの読込が完了している場合のみconfig由来のパラメータを付与する
      if (SendAcceptor.INSTANCE.isOk(beaconInput.getIdentity())) {
        QueryParameters params;
        if (TagType.VR.equals(TagType.of(configFileProvider.getConfig(beaconInput.getIdentity()).getTagType()))) {
          params = vrParameter.toQueryParameters(configFileProvider.getConfig(beaconInput.getIdentity()), new UUID(trackingSpec.getApplicationContext()));
        } else {
          params = vParameter.toQueryParameters(configFileProvider.getConfig(beaconInput.getIdentity()), new UUID(trackingSpec.getApplicationContext()), this.sessionID);
        }
        querySpec.withQueryPrameters(querySpec.getQueryParameters().addAll(params));
      }

      // BeaconProvider receives the same readiness check that decided whether config parameters
      // were added above.
      beaconProvider.add(configFileProvider.getConfig(beaconInput.getIdentity()), querySpec, beaconInput.getDfUrl(),
              beaconInput.getListener(), SendAcceptor.INSTANCE.isOk(beaconInput.getIdentity()));
    } catch (final Exception e) {
      // Any failure is logged and rethrown unchecked, wrapped in RuntimeException.
      LOG.e("sendBeacon is error", e);
      throw new RuntimeException(e);
    } finally {
      querySpec.getQueryParameters().clear();
      vrQuerySpec.getQueryParameters().clear();
      vQuerySpec.getQueryParameters().clear();
    }
  }

  @Override
  public void setOptIn() {
    Opt opt = new Opt(trackingSpec.getApplicationContext());
    // A failed opt-in is only logged; the caller gets no signal.
    if (!opt.in()) {
      LOG.e("Failed OptIn");
    }
  }

  @Override
  public void setOptIn(VrInteractiveTracking.OnSetOptinListener listener) {
    // onFinish fires whether or not the opt-in succeeded.
    setOptIn();
    if (listener != null) {
      listener.onFinish();
    }
  }

  @Override
  public boolean setOptOut() {
    Opt opt = new Opt(trackingSpec.getApplicationContext());
    return opt.out();
  }

  @Override
  public void setOptOut(VrInteractiveTracking.OnSetOptoutListener listener) {
    // The result of setOptOut is dropped, and the listener is called either way.
    setOptOut();
    if (listener != null) {
      listener.onFinish();
    }
  }

  @Override
  public boolean isOptOut() {
    Opt opt = new Opt(trackingSpec.getApplicationContext());
    return opt.isOut();
  }

  @Override
  public void loadConfig(String url, String identity) throws ConfigException {
    loadConfig(url, identity, null);
  }

  /**
   * Marks the identity IN_PROGRESS and loads its local config for the given URL. It then fetches
   * remotely when online and that config has a URL; otherwise it finishes at once. Both paths end
   * with the identity STAND_BY, callBackLoadConfig run and the listener told onLoadSuccess. An
   * empty url or identity throws IllegalArgumentException.
   */
  @Override
  public void loadConfig(String url, String identity, VrInteractiveTracking.OnLoadConfigListener listener) throws ConfigException {
    if (StringUtils.isEmpty(url) || StringUtils.isEmpty(identity)) {
      throw new IllegalArgumentException("Invalid argument value");
    }

    SendAcceptor.INSTANCE.update(identity, State.IN_PROGRESS);

    this.configFileProvider.loadConfigLocal(url, identity);

    // The remote URL comes from the config just loaded locally, not from the url argument.
    if (Internet.isOnline(trackingSpec.getApplicationContext()) && !StringUtils.isEmpty(this.configFileProvider.getConfig(identity).getConfigUrl())) {
      try {
        this.configFileProvider.loadConfig(this.configFileProvider.getConfig(identity).getConfigUrl(),
                this.configFileProvider.getConfig(identity).getConfigTimeout(),
                identity, new ConfigFileProvider.OnLoadConfigListener() {
                  @Override
                  public void onLoadSuccess(String identity) {
                    SendAcceptor.INSTANCE.update(identity, State.STAND_BY);
                    callBackLoadConfig(identity);

                    if (listener != null) {
                      listener.onLoadSuccess();
                    }
                  }

                  @Override
                  public void onLoadMultiSuccess(List<String> successIdentities) {
                    for (String hold : successIdentities) {
                      SendAcceptor.INSTANCE.update(hold, State.STAND_BY);
                      callBackLoadConfig(hold);
                    }
                    // If the requested identity was not in the success list, it is still marked
                    // ready and flushed, so the caller's load always completes.
                    if (!SendAcceptor.INSTANCE.isOk(identity)) {
                      SendAcceptor.INSTANCE.update(identity, State.STAND_BY);
                      callBackLoadConfig(identity);
                    }

                    if (listener != null) {
                      listener.onLoadSuccess();
                    }
                  }
                });
      } catch (Exception e) {
        LOG.e("invalid load config error", e);
        // Errors while starting the remote load are rethrown as ConfigException; no state is
        // changed here, so the identity keeps whatever state it had.
        throw new ConfigException("invalid load config error", e);
      }
    } else {
      // Offline or without a config URL, the local config is used and marked ready; any held
      // setConfig is applied and queued beacons are flushed.
      SendAcceptor.INSTANCE.update(identity, State.STAND_BY);
      callBackLoadConfig(identity);

      if (listener != null) {
        listener.onLoadSuccess();
      }
    }
  }

  @Override
  public void setConfig(Config config) {
    setConfig("default", config);
  }

  @Override
  public void setVConfig(Config config) {
    setConfig("default-v", config);
  }

  @Override
  public void setConfig(String identity, Config config) {
    if (StringUtils.isEmpty(identity) || config == null) {
      throw new IllegalArgumentException("invalid argument value");
    }

    // 読込中の場合は保留し、読込完了時に反映する
    if (SendAcceptor.INSTANCE.isOk(identity)) {
      configFileProvider.setConfig(identity, config);
    } else {
      // Removing before adding keeps the newest held config when an equal element is already in
      // the set, because HashSet.add does not replace an existing equal element.
      ConfigFileProvider.Element tmp = new ConfigFileProvider.Element(identity, config);
      synchronized (setWaitingElements) {
        setWaitingElements.remove(tmp);
        setWaitingElements.add(tmp);
      }
    }
  }

  @Override
  public Config getConfig() {
    return configFileProvider.getConfig("default");
  }

  @Override
  public Config getVConfig() { return configFileProvider.getConfig("default-v"); }

  @Override
  public Config getConfig(String identity) {
    return configFileProvider.getConfig(identity);
  }

  @Override
  public boolean isCheckedLoadConfigRunning(String identity) {
    // An empty identity throws; an identity that was never loaded has no state and so reports
    // true.
    if (StringUtils.isEmpty(identity)) {
      throw new IllegalArgumentException("invalid argument value");
    }

    return !SendAcceptor.INSTANCE.isOk(identity);
  }

  @Override
  public String getSessionID() {
    // Uses the same SessionID instance that callBackLoadConfig and sendBeacon pass to the V
    // parameter builder.
    return sessionID.newSessionID().getSessionID();
  }

  /**
   * Callback used by configInit, fired when both default identities are ready.
   */
  public interface OnInitializedListener {
    void onSuccess();
  }
}
