/*
 * Carries opt-out request data, where isOptout is primitive and starts false instead of null.
 */
package jp.co.renrevia.integralcore.dtos;

public class OptoutDto extends AbstractDto {
    public String ish = null;
    public String siteUrl = null;
    public String userAgent = null;
    public String iuid = null;
    public Integer statusCode = null;
    public String integralcoreSdkVersion = null;
    public boolean isOptout = false;
}
