package jp.co.cylaro.interactive.domain.config;

import java.util.List;

/**
 * load config interface
 * Examples:
 * loadConfig(..)
 */
public interface ConfigProvider {

  /**
   *  load Config Local(Asset)
   *  - vrTrackingConfig.xml (for Vr)
   *  - vrTrackingVConfig.xml (for Video AR)
   *
   * @throws ConfigException local config file (assets) read error
   */
  void loadConfigLocal() throws ConfigException;

  /**
   * load Config Local(Asset)
   * - vrTrackingConfig.xml (for Vr)
   * - vrTrackingVConfig.xml (for Video AR)
   *
   * @param filePath config file Path
   * @throws ConfigException local config file (assets) read error
   */
  void loadConfigLocal(String filePath, String id) throws ConfigException;

  /**
   * Load Config
   * A.configAの設定ファイル呼び込み（必須）
   * 呼び出す対象設定ファイルが単一設定ファイル（Config）、複数設定ファイル（Configs）を判断するため、
   * OnLoadConfigListener の指定なし。
   *
   * @param url url
   * @param timeout timeout
   * @param id identity
   * @throws ConfigException Parameter Exception
   * @see ConfigProvider#loadConfig(String, int, String, OnLoadConfigListener)
   */
  void loadConfig(String url, int timeout, String id) throws ConfigException;

  /**
   * Load Config
   * B.configAの設定ファイル呼び込み（任意）
   * 呼び出す対象設定ファイルが単一設定ファイル（Config）、複数設定ファイル（Configs）を判断するため、
   * OnLoadConfigListener の用いる。
   *
   * @param url url
   * @param timeout timeout
   * @param id identity
   * @param listener 設定XMLのロードの完了後に、処理通知のコールバックインタフェース（オプション）
   * @throws ConfigException Parameter Exception
   * @see ConfigProvider#loadConfig(String, int, String)
   */
  void loadConfig(String url, int timeout, String id, ConfigFileProvider.OnLoadConfigListener listener) throws ConfigException;     // callback option parameter

  /**
   * Get Config Local(vrTrackingConfig.xml)
   *
   * @return config
   *
   * @throws IllegalArgumentException identity is not match
   */
  Config getConfig();

  /**
   * Get Config Local(vrTrackingVConfig.xml)
   *
   * @return config (for Video AR)
   *
   * @throws IllegalArgumentException identity is not match
   */
  Config getVConfig();

  /**
   * Get Config (used multi config)
   *
   * @param id identity
   * @return config
   *
   * @throws IllegalArgumentException identity is not match
   */
  Config getConfig(String id);

  /**
   *  get Config All (local and remote)
   * @return Element List
   */
  List<ConfigFileProvider.Element> getAllConfig();

  /**
   * Set Config (Local)
   * config file (local) reset
   *
   * @param config config
   *
   * @throws IllegalArgumentException identity is not match
   */
  void setConfig(Config config);

  /**
   * Set Config (Local for Video AR)
   * config file (local) reset
   *
   * @param Vconfig config (for Video AR)
   *
   * @throws IllegalArgumentException identity is not match
   */
  void setVConfig(Config Vconfig);

  /**
   * Set Config (loaded remote)
   * config file (remote) reset
   * only replaces an identity that is already loaded
   *
   * @param id       identity
   * @param config   configAの設定ファイル取得後に、解析した後のオブジェクト
   *
   * @return success
   *
   * @throws IllegalArgumentException identity is not match
   */
  boolean setConfig(String id, Config config);
}
