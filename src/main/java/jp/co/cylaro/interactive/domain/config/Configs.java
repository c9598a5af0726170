/*
 * Simple XML binding for a configs root, whose inline config children are collected into a list of
 * ConfigFile entries.
 */
package jp.co.cylaro.interactive.domain.config;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "configs", strict = false)
public class Configs {
  @ElementList(entry = "config", inline = true)
  private List<ConfigFile> configs;

  public List<ConfigFile> getConfigs() {
    return configs;
  }
}
