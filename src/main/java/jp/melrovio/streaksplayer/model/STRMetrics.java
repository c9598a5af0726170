/*
 * Serializable holder for metrics settings: a host, session, session expiry, ping time and session
 * max age. All of them are fixed at construction and exposed only through getters, with no
 * validation or unit conversion.
 */
package jp.melrovio.streaksplayer.model;

import java.io.Serializable;

public class STRMetrics implements Serializable {
    /**
     * Fixed serial version, so saved instances stay compatible as long as the fields are
     * unchanged.
     */
    private static final long serialVersionUID = 343219081907523419L;

    private String host;
    private String session;
    private long sessionExpire;
    private int pingTime;
    private int sessionMaxAge;

    /**
     * Stores the arguments as given. There are no setters, so no field changes afterwards.
     */
    public STRMetrics(String host, String session, long sessionExpire, int pingTime, int sessionMaxAge) {
        this.host = host;
        this.session = session;
        this.sessionExpire = sessionExpire;
        this.pingTime = pingTime;
        this.sessionMaxAge = sessionMaxAge;
    }

    public String getHost() {
        return host;
    }

    public int getPingTime() {
        return pingTime;
    }

    public String getSession() {
        return session;
    }

    public long getSessionExpire() {
        return sessionExpire;
    }

    public int getSessionMaxAge() {
        return sessionMaxAge;
    }

    @Override
    public String toString() {
        return "STRMetrics{" +
                "host='" + host + '\'' +
                ", session='" + session + '\'' +
                ", sessionExpire=" + sessionExpire +
                ", pingTime=" + pingTime +
                ", sessionMaxAge=" + sessionMaxAge +
                '}';
    }

}
