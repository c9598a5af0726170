/*
 * Loads tracking configs from two bundled assets and over HTTP, keeping them in a synchronized set
 * keyed by identity, where a newer load replaces the entry with the same identity. Asset loads run
 * synchronously. Remote loads run asynchronously through Retrofit: the response is first read as a
 * single config, and if reading or validating it throws, the same URL is fetched again as a
 * configs list. Completion is reported through an optional OnLoadConfigListener. Lookups throw
 * IllegalArgumentException for an unknown identity, so getConfig and getVConfig need
 * loadConfigLocal to have stored the default identities first.
 */
package jp.co.cylaro.interactive.domain.config;

import android.content.Context;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import jp.co.cylaro.interactive.commons.LOG;
import jp.co.cylaro.interactive.commons.StringUtils;
import jp.co.cylaro.interactive.domain.ValidationHandlerImpl;

import okhttp3.OkHttpClient;

import org.simpleframework.xml.core.Persister;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class ConfigFileProvider implements ConfigProvider {

  /**
   * Identities under which the two asset configs are stored; getConfig() and getVConfig() look
   * them up.
   */
  public static final String VR_LIB_DEFAULT_LOCAL_FILE_IDENTITY = "default";
  public static final String V_LIB_DEFAULT_LOCAL_FILE_IDENTITY = "default-v";

  /** System property: scheme and host (with port) that replace those of the config and beacon URLs. */
  public static final String SERVER_PROPERTY = "cylaro.tracking.url";

  private static final String VR_LIB_DEFAULT_FILE_NAME = "vrTrackingConfig.xml";
  private static final String V_LIB_DEFAULT_FILE_NAME = "vrTrackingVConfig.xml";

  private Context context;
  /**
   * Element equality ignores the config, so the set holds at most one Config per identity.
   * Compound remove-then-add steps lock the set itself.
   */
  private Set<Element> elements;

  public ConfigFileProvider(Context context) {
    this.context = context;
    this.elements = Collections.synchronizedSet(new HashSet<Element>());
  }

  /**
   * The two files load in turn, so if the first throws, the second is never read.
   */
  @Override
  public void loadConfigLocal() throws ConfigException {
    // load Vr Local file (vrTrackingConfig.xml)
    loadConfigLocal(VR_LIB_DEFAULT_FILE_NAME, VR_LIB_DEFAULT_LOCAL_FILE_IDENTITY);
    // load Video Local file (vrTrackingVConfig.xml)
    loadConfigLocal(V_LIB_DEFAULT_FILE_NAME, V_LIB_DEFAULT_LOCAL_FILE_IDENTITY);
  }

  @Override
  public void loadConfigLocal(String fileName, String id) throws ConfigException {
    try {
      Persister persister = new Persister();
      // A missing asset or malformed XML throws here and is rethrown as ConfigException.
      Config config = persister.read(ConfigFile.class, context.getAssets().open(fileName));
      // The passed id overrides any identity element in the file.
      config.setIdentity(id);
      TagType.of(config.getTagType()).validate(id, config, new ValidationHandlerImpl());
      synchronized (elements) {
        // Remove comes first because HashSet.add ignores an element equal to one already present;
        // without it, the old config would stay under this id.
        elements.remove(new Element(id, config));
        elements.add(new Element(id, config));
      }
    } catch (Exception e) {
      LOG.e("loadConfigLocal fetch onError", e);
      throw new ConfigException(e);
    }
  }

  @Override
  public void loadConfig(String configUrl, int timeout, String id) throws ConfigException {
    loadConfig(configUrl, timeout, id, null);
  }

  @Override
  public void loadConfig(final String configUrl, final int timeout, final String id,
                         final OnLoadConfigListener listener) throws ConfigException {
    try {
      // When StringUtils.isNotEmpty rejects the URL, nothing is fetched and the listener gets
      // onLoadSuccess(id) at once.
      if (StringUtils.isNotEmpty(configUrl)) {
        fetch(id, configUrl, timeout, new OnFetchListener() {
          @Override
          public void success(String id, Config config) {
            // Stores the response under the requested id, overriding any identity it carries.
            config.setIdentity(id);
            synchronized (elements) {
              elements.remove(new Element(id, config));
              elements.add(new Element(id, config));
            }
            if (listener != null) listener.onLoadSuccess(id);
          }

          @Override
          public void onCallFetches(String configUrl, int timeout) throws MalformedURLException {
            fetches(configUrl, timeout, new OnFetchesListener() {
              @Override
              public void success(Configs configs) {
                List<String> ids = new ArrayList<>();
                for (Config config : configs.getConfigs()) {
                  // Only list entries with a non-empty identity are stored, each keyed by its own
                  // identity rather than by id.
                  if (StringUtils.isNotEmpty(config.getIdentity())) {
                    synchronized (elements) {
                      elements.remove(new Element(config.getIdentity(), config));
                      elements.add(new Element(config.getIdentity(), config));
                    }
                    ids.add(config.getIdentity());
                  }
                }
                if (listener != null) listener.onLoadMultiSuccess(ids);
              }

              @Override
              public void onError() {
                // Errors are also reported as onLoadSuccess(id), leaving any config already stored
                // under id unchanged.
                if (listener != null) listener.onLoadSuccess(id);
              }
            });
          }

          @Override
          public void onError() {
            if (listener != null) listener.onLoadSuccess(id);
          }
        });
      } else {
        if (listener != null) listener.onLoadSuccess(id);
      }
    } catch (Exception e) {
      // Only synchronous failures reach this catch, such as a malformed URL before the request is
      // queued. Errors inside the async callbacks never do.
      LOG.e("loadConfig is error", e);
      throw new ConfigException((e));
    }
  }

  void fetch(final String id, final String configUrl, final int timeout, final OnFetchListener listener) throws MalformedURLException {
    URL url = new URL(configUrl);
    // When the system property is set, its value replaces the scheme and host. The default drops
    // the port and query, because getHost and getPath exclude them.
    String baseUrl = System.getProperty(SERVER_PROPERTY, url.getProtocol() + "://" + url.getHost());
    // Strips the leading slash, so "/dir/file.xml" becomes "dir/file.xml". For an empty path,
    // indexOf gives -1, so substring(0) yields "".
    String path = url.getPath().substring(url.getPath().indexOf("/") + 1);

    // Builds a new Retrofit and OkHttpClient for each call; timeout is applied only as the connect
    // timeout, in seconds.
    Retrofit retrofit = buildRetroFit(baseUrl, timeout);
    StorageSingleService service = retrofit.create(StorageSingleService.class);
    // The callback runs on a single-thread executor, not the main thread, so elements is mutated
    // off the main thread under its lock.
    service.fetch(path).enqueue(new Callback<ConfigFile>() {
      @Override
      public void onResponse(Call<ConfigFile> call, Response<ConfigFile> response) {
        try {
          // body() is null for a non-2xx response, so the next line throws and control falls to
          // the list fallback.
          Config config = response.body();
          TagType.of(config.getTagType()).validate(id, config, new ValidationHandlerImpl());
          listener.success(id, config);
        } catch (Exception e1) {
          // not a single config: try to read it as a list of configs
          try {
            // Retries the same URL as a configs list; the URL already parsed once in fetch.
            listener.onCallFetches(configUrl, timeout);
          } catch (MalformedURLException e2) {
            LOG.e("loadConfig fetch is error", e2);
            listener.onError();
          }
        }
      }

      @Override
      public void onFailure(Call<ConfigFile> call, Throwable t) {
        // A network failure of the single fetch goes straight to onError without trying the list
        // form.
        LOG.e("loadConfig fetch is error", t);
        listener.onError();
      }
    });
  }

  /**
   * Uses the same URL handling as fetch, but binds the response to Configs.
   */
  void fetches(String configsUrl, int timeout, final OnFetchesListener listener) throws MalformedURLException {
    URL url = new URL(configsUrl);
    String baseUrl = System.getProperty(SERVER_PROPERTY, url.getProtocol() + "://" + url.getHost());
    String path = url.getPath().substring(url.getPath().indexOf("/") + 1);

    Retrofit retrofit = buildRetroFit(baseUrl, timeout);
    StorageMultiService service = retrofit.create(StorageMultiService.class);
    service.fetchs(path).enqueue(new Callback<Configs>() {
      @Override
      public void onResponse(Call<Configs> call, Response<Configs> response) {
        try {
          Configs configs = response.body();
          for (Config config : configs.getConfigs()) {
            // Entries without an identity are skipped here and are later skipped for storage too.
            if (StringUtils.isNotEmpty(config.getIdentity())) {
              TagType.of(config.getTagType())
                      .validate(config.getIdentity(), config, new ValidationHandlerImpl());
            }
          }
          // Reached only if every identified entry validated without throwing; one throwing entry
          // makes the whole list an error.
          listener.success(configs);
        } catch (Exception e) {
          LOG.e("loadConfig fetches is error", e);
          listener.onError();
        }
      }

      @Override
      public void onFailure(Call<Configs> call, Throwable t) {
        // Unlike the single fetch, a network failure here is not logged.
        listener.onError();
      }
    });
  }

  /**
   * Each build creates its own single-thread executor that runs the callbacks.
   */
  private Retrofit buildRetroFit(String baseUrl, int timeout) {
    return new Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.SECONDS)
                    .build())
            .addConverterFactory(SimpleXmlConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .callbackExecutor(Executors.newSingleThreadExecutor())
            .build();
  }

  @Override
  public List<Element> getAllConfig() {
    // Returns a new list, so changes to it do not touch the stored set.
    return new ArrayList<>(elements);
  }

  @Override
  public Config getConfig() {
    return getConfig(VR_LIB_DEFAULT_LOCAL_FILE_IDENTITY);
  }

  @Override
  public Config getVConfig() {
    return getConfig(V_LIB_DEFAULT_LOCAL_FILE_IDENTITY);
  }

  @Override
  public Config getConfig(String id) {
    // Collections.synchronizedSet requires holding its lock while iterating.
    synchronized (elements) {
      for (Element element : elements) {
        if (element.getIdentity().equals(id)) {
          return element.getConfig();
        }
      }
    }
    // Also thrown before anything has been loaded.
    throw new IllegalArgumentException("config is not found:" + id);
  }

  @Override
  public void setConfig(Config config) {
    // Throws IllegalArgumentException unless loadConfigLocal has already stored the default
    // identity.
    setConfig(VR_LIB_DEFAULT_LOCAL_FILE_IDENTITY, config);
  }

  @Override
  public void setVConfig(Config config) {
    setConfig(V_LIB_DEFAULT_LOCAL_FILE_IDENTITY, config);
  }

  @Override
  public boolean setConfig(String id, Config config) {
    synchronized (elements) {
      // contains compares identity alone, so only an identity already present can be replaced,
      // whatever config is passed.
      if (elements.contains(new Element(id, config))) {
        // Stamps the id onto the config so its identity matches the key it is stored under.
        config.setIdentity(id);
        elements.remove(new Element(id, config));
        // Returns true because the equal entry was just removed.
        return elements.add(new Element(id, config));
      }
    }
    throw new IllegalArgumentException("identity is not found:" + id);
  }

  /**
   * Bridge from fetch back to loadConfig: success stores one config, onCallFetches starts the list
   * fallback, and onError ends with nothing stored.
   */
  public interface OnFetchListener {
    void success(String id, Config config);

    void onCallFetches(String configsUrl, int timeout) throws MalformedURLException;

    void onError();
  }

  /**
   * Bridge from fetches back to loadConfig: success receives the parsed and validated list, and
   * onError ends with nothing stored.
   */
  public interface OnFetchesListener {
    void success(Configs configs);

    void onError();
  }

  /**
   * Pairs an identity with its config. Since equals and hashCode use the identity only, a lookup
   * Element may carry any config.
   */
  public static class Element {
    private String identity;
    private Config config;

    public Element(String identity, Config config) {
      this.identity = identity;
      this.config = config;
    }

    public String getIdentity() {
      return identity;
    }

    public Config getConfig() {
      return config;
    }

    @Override
    public int hashCode() {
      // A null identity throws NullPointerException here, so every stored id must be non-null.
      return identity.hashCode();
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof Element) {
        Element element = (Element) o;
        return this.identity.equals(element.identity);
      }
      return false;
    }

    @Override
    public String toString() {
      return "[identity]" + identity + ",[config]" + config;
    }
  }

  /**
   * For fetched configs this is called on the Retrofit callback thread; for an empty URL it is
   * called on the caller's thread.
   */
  public interface OnLoadConfigListener {
    /**
     * configXmlの呼び先のXMLファイルの指定と取得時に、
     * その取得したXMLファイルが単一設定ファイル（Config）の場合
     *
     * @param id identity
     */
    void onLoadSuccess(String id);

    /**
     * configXmlの呼び先のXMLファイルの指定と取得時に、
     * その取得したXMLファイルが複数設定ファイル（Configs）の場合
     *
     * @param ids identities
     */
    void onLoadMultiSuccess(List<String> ids);
  }
}
