/*
 * Holds the inputs of one measurement request as public fields that stay null until set, plus an
 * optional callback, and inherits the errors list from AbstractDto.
 */
package jp.co.renrevia.integralcore.dtos;

import jp.co.renrevia.integralcore.interfaces.IntegralcoreFunction;

public class IntegralcoreMeasureDto extends AbstractDto {
    public String siteHash = null;
    public String iuid = null;
    public String packageName = null;
    /**
     * Boxed types let null mean that the value was never filled in.
     */
    public Integer sdk = null;
    public Integer width = null;
    public Integer height = null;
    public String pageIdentify = null;
    public Boolean isWifiConntected = null;
    public String measureUrl = null;
    public Boolean isDebug = null;
    public String url = null;
    public String integralcoreSdkVersion = null;
    public Integer deviceType = null;
    public Integer osType = null;
    public Integer requestType = null;
    public Boolean isSdkCallback = null;
    public String language = null;
    public String customIdentify = null;
    public String latitude = null;
    public String longitude = null;
    public String ref = null;
    public String callingPackageName = null;
    public String callingClassName = null;
    /**
     * Receives and returns plain Object, and stays null unless a caller assigns one.
     */
    public IntegralcoreFunction<Object,Object> callback = null;
    public String uuid = null;

}
