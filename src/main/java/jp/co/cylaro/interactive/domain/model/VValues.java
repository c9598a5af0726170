/*
 * Holds forty-seven optional string values and turns them into query parameters. Callers fill a
 * nested Builder through chained withX calls, then call build(). build() passes the builder to the
 * private constructor, which copies each value into the field of the same name. No method of the
 * class changes those fields afterwards, so a built instance is only read, through its getters.
 * toQueryParameters walks the fields in declaration order and emits a name and value pair for
 * every non-null one, while toString lists all of them, nulls included.
 */
package jp.co.cylaro.interactive.domain.model;

import java.util.ArrayList;
import java.util.List;

/**
 * DCOSトラッキング Model
 */
public class VValues {

    /**
     * A null field means the value was never set on the Builder, or was set to null;
     * toQueryParameters leaves such fields out entirely, while an empty string counts as set and
     * is emitted with an empty value.
     */
    private String c;
    private String r;
    private String t;
    private String appid;
    private String dcid;
    private String dnt;
    private String dctype;
    private String ref;
    private String url;
    private String pf;
    private String site;
    private String pc;
    private String pcs;
    private String pct;
    private String etime;
    private String event;
    private String player;
    private String ad;
    private String roll;
    private String pod;
    private String adev;
    private String metrics;
    private String senderid;
    private String senderuuid;
    private String senderdcos;
    private String speed;
    private String screen;
    private String p;
    private String appver;
    private String projectid;
    private String snsflg;
    /**
     * The numbered fields u1 to u9 get no special treatment: each is copied, exposed and emitted
     * exactly like the named fields, under its own name.
     */
    private String u1;
    private String u2;
    private String u3;
    private String u4;
    private String u5;
    private String u6;
    private String u7;
    private String u8;
    private String u9;
    private String ptag;
    private String hci;
    private String hca;
    private String hce;
    private String hpc;
    private String hcr;
    private String hld;
    
    /**
     * Private, so Builder.build() is the only way to create an instance. Each value is copied by
     * reference from the builder at this moment, so setter calls made on the same builder
     * afterwards do not reach an instance already built. A new field has to be added here, to the
     * Builder with its setter, to a getter, to toString and to toQueryParameters; leaving out any
     * one of these steps drops the value without an error.
     */
    private VValues(final Builder builder) {
        this.c = builder.c;
        this.r = builder.r;
        this.t = builder.t;
        this.appid = builder.appid;
        this.dcid = builder.dcid;
        this.dnt = builder.dnt;
        this.dctype = builder.dctype;
        this.ref = builder.ref;
        this.url = builder.url;
        this.pf = builder.pf;
        this.site = builder.site;
        this.pc = builder.pc;
        this.pcs = builder.pcs;
        this.pct = builder.pct;
        this.etime = builder.etime;
        this.event = builder.event;
        this.player = builder.player;
        this.ad = builder.ad;
        this.roll = builder.roll;
        this.pod = builder.pod;
        this.adev = builder.adev;
        this.metrics = builder.metrics;
        this.senderid = builder.senderid;
        this.senderuuid = builder.senderuuid;
        this.senderdcos = builder.senderdcos;
        this.speed = builder.speed;
        this.screen = builder.screen;
        this.p = builder.p;
        this.appver = builder.appver;
        this.projectid = builder.projectid;
        this.snsflg = builder.snsflg;
        this.u1 = builder.u1;
        this.u2 = builder.u2;
        this.u3 = builder.u3;
        this.u4 = builder.u4;
        this.u5 = builder.u5;
        this.u6 = builder.u6;
        this.u7 = builder.u7;
        this.u8 = builder.u8;
        this.u9 = builder.u9;
        this.ptag = builder.ptag;
        this.hci = builder.hci;
        this.hca = builder.hca;
        this.hce = builder.hce;
        this.hpc = builder.hpc;
        this.hcr = builder.hcr;
        this.hld = builder.hld;
    }
    
    /**
     * Plain accessors with no defaults or conversion; an unset value comes back as null, and
     * toQueryParameters reads every value through these getters rather than the fields.
     */
    public String getC() { return this.c; }
    public String getR() { return this.r; }
    public String getT() { return this.t; }
    public String getAppid() { return this.appid; }
    public String getDcid() { return this.dcid; }
    public String getDnt() { return this.dnt; }
    public String getDctype() { return this.dctype; }
    public String getRef() { return this.ref; }
    public String getUrl() { return this.url; }
    public String getPf() { return this.pf; }
    public String getSite() { return this.site; }
    public String getPc() { return this.pc; }
    public String getPcs() { return this.pcs; }
    public String getPct() { return this.pct; }
    public String getEtime() { return this.etime; }
    public String getEvent() { return this.event; }
    public String getPlayer() { return this.player; }
    public String getAd() { return this.ad; }
    public String getRoll() { return this.roll; }
    public String getPod() { return this.pod; }
    public String getAdev() { return this.adev; }
    public String getMetrics() { return this.metrics; }
    public String getSenderid() { return this.senderid; }
    public String getSenderuuid() { return this.senderuuid; }
    public String getSenderdcos() { return this.senderdcos; }
    public String getSpeed() { return this.speed; }
    public String getScreen() { return this.screen; }
    public String getP() { return this.p; }
    public String getAppver() { return this.appver; }
    public String getProjectid() { return this.projectid; }
    public String getSnsflg() { return this.snsflg; }
    /**
     * getU1 through getU9 are the accessors toQueryParameters uses for the parameters named u1 to
     * u9.
     */
    public String getU1() { return this.u1; }
    public String getU2() { return this.u2; }
    public String getU3() { return this.u3; }
    public String getU4() { return this.u4; }
    public String getU5() { return this.u5; }
    public String getU6() { return this.u6; }
    public String getU7() { return this.u7; }
    public String getU8() { return this.u8; }
    public String getU9() { return this.u9; }
    public String getPtag() { return this.ptag; }
    public String getHci() { return this.hci; }
    public String getHca() { return this.hca; }
    public String getHce() { return this.hce; }
    public String getHpc() { return this.hpc; }
    public String getHcr() { return this.hcr; }
    public String getHld() { return this.hld; }

    /**
     * Renders every field, set or not, as a bracketed name followed directly by its value,
     * separated by commas in declaration order with no trailing comma.
     */
    @Override
    public String toString() {
        // String concatenation prints a null as the text null, so a builder with only c set to "7"
        // gives output beginning [c]7,[r]null,[t]null and ending [hld]null; unlike
        // toQueryParameters nothing is skipped, so the output always holds all forty-seven
        // entries.
        return "[c]" + this.c + "," +
               "[r]" + this.r + "," +
               "[t]" + this.t + "," +
               "[appid]" + this.appid + "," +
               "[dcid]" + this.dcid + "," +
               "[dnt]" + this.dnt + "," +
               "[dctype]" + this.dctype + "," +
               "[ref]" + this.ref + "," +
               "[url]" + this.url + "," +
               "[pf]" + this.pf + "," +
               "[site]" + this.site + "," +
               "[pc]" + this.pc + "," +
               "[pcs]" + this.pcs + "," +
               "[pct]" + this.pct + "," +
               "[etime]" + this.etime + "," +
               "[event]" + this.event + "," +
               "[player]" + this.player + "," +
               "[ad]" + this.ad + "," +
               "[roll]" + this.roll + "," +
               "[pod]" + this.pod + "," +
               "[adev]" + this.adev + "," +
               "[metrics]" + this.metrics + "," +
               "[senderid]" + this.senderid + "," +
               "[senderuuid]" + this.senderuuid + "," +
               "[senderdcos]" + this.senderdcos + "," +
               "[speed]" + this.speed + "," +
               "[screen]" + this.screen + "," +
               "[p]" + this.p + "," +
               "[appver]" + this.appver + "," +
               "[projectid]" + this.projectid + "," +
               "[snsflg]" + this.snsflg + "," +
               "[u1]" + this.u1 + "," +
               "[u2]" + this.u2 + "," +
               "[u3]" + this.u3 + "," +
               "[u4]" + this.u4 + "," +
               "[u5]" + this.u5 + "," +
               "[u6]" + this.u6 + "," +
               "[u7]" + this.u7 + "," +
               "[u8]" + this.u8 + "," +
               "[u9]" + this.u9 + "," +
               "[ptag]" + this.ptag + "," +
               "[hci]" + this.hci + "," +
               "[hca]" + this.hca + "," +
               "[hce]" + this.hce + "," +
               "[hpc]" + this.hpc + "," +
               "[hcr]" + this.hcr + "," +
               "[hld]" + this.hld;
    }

    /**
     * Produces the parameter list anew on each call, one QueryParameter per non-null field, with
     * the field name as the first constructor argument and its value as the second. Entries appear
     * in declaration order from c to hld regardless of the order the setters were called; for
     * example, setting u3 and then url yields two entries, url first and u3 second. With nothing
     * set the result is an empty list, never null.
     */
    public List<QueryParameter> toQueryParameters() {

        // A new ArrayList per call, so the caller owns the returned list and can add to or reorder
        // it without affecting the instance or later calls.
        final List<QueryParameter> parameters = new ArrayList<>();
        // Only null is tested here and in every check below: no trimming or blank check is made,
        // so values such as an empty string or spaces still produce a parameter.
        if (this.getC() != null) {
            parameters.add(new QueryParameter("c", this.getC()));
        }
        if (this.getR() != null) {
            parameters.add(new QueryParameter("r", this.getR()));
        }
        if (this.getT() != null) {
            parameters.add(new QueryParameter("t", this.getT()));
        }
        if (this.getAppid() != null) {
            parameters.add(new QueryParameter("appid", this.getAppid()));
        }
        if (this.getDcid() != null) {
            parameters.add(new QueryParameter("dcid", this.getDcid()));
        }
        if (this.getDnt() != null) {
            parameters.add(new QueryParameter("dnt", this.getDnt()));
        }
        if (this.getDctype() != null) {
            parameters.add(new QueryParameter("dctype", this.getDctype()));
        }
        if (this.getRef() != null) {
            parameters.add(new QueryParameter("ref", this.getRef()));
        }
        // Values are passed on unchanged; this method does no escaping of characters such as & or
        // = that may appear in a value.
        if (this.getUrl() != null) {
            parameters.add(new QueryParameter("url", this.getUrl()));
        }
        if (this.getPf() != null) {
            parameters.add(new QueryParameter("pf", this.getPf()));
        }
        if (this.getSite() != null) {
            parameters.add(new QueryParameter("site", this.getSite()));
        }
        if (this.getPc() != null) {
            parameters.add(new QueryParameter("pc", this.getPc()));
        }
        if (this.getPcs() != null) {
            parameters.add(new QueryParameter("pcs", this.getPcs()));
        }
        if (this.getPct() != null) {
            parameters.add(new QueryParameter("pct", this.getPct()));
        }
        if (this.getEtime() != null) {
            parameters.add(new QueryParameter("etime", this.getEtime()));
        }
        if (this.getEvent() != null) {
            parameters.add(new QueryParameter("event", this.getEvent()));
        }
        if (this.getPlayer() != null) {
            parameters.add(new QueryParameter("player", this.getPlayer()));
        }
        if (this.getAd() != null) {
            parameters.add(new QueryParameter("ad", this.getAd()));
        }
        if (this.getRoll() != null) {
            parameters.add(new QueryParameter("roll", this.getRoll()));
        }
        if (this.getPod() != null) {
            parameters.add(new QueryParameter("pod", this.getPod()));
        }
        if (this.getAdev() != null) {
            parameters.add(new QueryParameter("adev", this.getAdev()));
        }
        if (this.getMetrics() != null) {
            parameters.add(new QueryParameter("metrics", this.getMetrics()));
        }
        // senderid, senderuuid and senderdcos are checked and emitted independently; setting one
        // does not require or imply the others.
        if (this.getSenderid() != null) {
            parameters.add(new QueryParameter("senderid", this.getSenderid()));
        }
        if (this.getSenderuuid() != null) {
            parameters.add(new QueryParameter("senderuuid", this.getSenderuuid()));
        }
        if (this.getSenderdcos() != null) {
            parameters.add(new QueryParameter("senderdcos", this.getSenderdcos()));
        }
        if (this.getSpeed() != null) {
            parameters.add(new QueryParameter("speed", this.getSpeed()));
        }
        if (this.getScreen() != null) {
            parameters.add(new QueryParameter("screen", this.getScreen()));
        }
        if (this.getP() != null) {
            parameters.add(new QueryParameter("p", this.getP()));
        }
        if (this.getAppver() != null) {
            parameters.add(new QueryParameter("appver", this.getAppver()));
        }
        if (this.getProjectid() != null) {
            parameters.add(new QueryParameter("projectid", this.getProjectid()));
        }
        if (this.getSnsflg() != null) {
            parameters.add(new QueryParameter("snsflg", this.getSnsflg()));
        }
        // u1 to u9 are emitted in numeric order between snsflg and ptag, matching their
        // declaration order.
        if (this.getU1() != null) {
            parameters.add(new QueryParameter("u1", this.getU1()));
        }
        if (this.getU2() != null) {
            parameters.add(new QueryParameter("u2", this.getU2()));
        }
        if (this.getU3() != null) {
            parameters.add(new QueryParameter("u3", this.getU3()));
        }
        if (this.getU4() != null) {
            parameters.add(new QueryParameter("u4", this.getU4()));
        }
        if (this.getU5() != null) {
            parameters.add(new QueryParameter("u5", this.getU5()));
        }
        if (this.getU6() != null) {
            parameters.add(new QueryParameter("u6", this.getU6()));
        }
        if (this.getU7() != null) {
            parameters.add(new QueryParameter("u7", this.getU7()));
        }
        if (this.getU8() != null) {
            parameters.add(new QueryParameter("u8", this.getU8()));
        }
        if (this.getU9() != null) {
            parameters.add(new QueryParameter("u9", this.getU9()));
        }
        if (this.getPtag() != null) {
            parameters.add(new QueryParameter("ptag", this.getPtag()));
        }
        if (this.getHci() != null) {
            parameters.add(new QueryParameter("hci", this.getHci()));
        }
        if (this.getHca() != null) {
            parameters.add(new QueryParameter("hca", this.getHca()));
        }
        if (this.getHce() != null) {
            parameters.add(new QueryParameter("hce", this.getHce()));
        }
        if (this.getHpc() != null) {
            parameters.add(new QueryParameter("hpc", this.getHpc()));
        }
        if (this.getHcr() != null) {
            parameters.add(new QueryParameter("hcr", this.getHcr()));
        }
        // The last check; a new field needs a matching block placed where its parameter should
        // appear in the output order.
        if (this.getHld() != null) {
            parameters.add(new QueryParameter("hld", this.getHld()));
        }

        // The list length runs from zero to forty-seven, one entry per non-null field.
        return parameters;
    }

    /**
     * Mutable collector for the values; all fields start as null, and each withX setter overwrites
     * one field and returns this builder so calls can be chained, as in new
     * Builder().withC("1").withUrl(u).build().
     */
    public static class Builder {
        
        /**
         * Each field here pairs by name with the outer field of the same name; the outer
         * constructor reads them directly, so renaming one side without the other breaks
         * compilation rather than failing silently.
         */
        private String c;
        private String r;
        private String t;
        private String appid;
        private String dcid;
        private String dnt;
        private String dctype;
        private String ref;
        private String url;
        private String pf;
        private String site;
        private String pc;
        private String pcs;
        private String pct;
        private String etime;
        private String event;
        private String player;
        private String ad;
        private String roll;
        private String pod;
        private String adev;
        private String metrics;
        private String senderid;
        private String senderuuid;
        private String senderdcos;
        private String speed;
        private String screen;
        private String p;
        private String appver;
        private String projectid;
        private String snsflg;
        private String u1;
        private String u2;
        private String u3;
        private String u4;
        private String u5;
        private String u6;
        private String u7;
        private String u8;
        private String u9;
        private String ptag;
        private String hci;
        private String hca;
        private String hce;
        private String hpc;
        private String hcr;
        private String hld;
        
        /**
         * Calling a setter twice keeps only the last value, and passing null clears a value set
         * earlier, which removes it from toQueryParameters.
         */
        public Builder withC(final String c) {
            this.c = c;
            return this;
        }

        public Builder withR(final String r) {
            this.r = r;
            return this;
        }

        public Builder withT(final String t) {
            this.t = t;
            return this;
        }

        public Builder withAppid(final String appid) {
            this.appid = appid;
            return this;
        }

        public Builder withDcid(final String dcid) {
            this.dcid = dcid;
            return this;
        }

        /**
         * No setter validates, trims or converts its argument; the string is stored exactly as
         * given.
         */
        public Builder withDnt(final String dnt) {
            this.dnt = dnt;
            return this;
        }

        public Builder withDctype(final String dctype) {
            this.dctype = dctype;
            return this;
        }

        public Builder withRef(final String ref) {
            this.ref = ref;
            return this;
        }

        public Builder withUrl(final String url) {
            this.url = url;
            return this;
        }

        public Builder withPf(final String pf) {
            this.pf = pf;
            return this;
        }

        public Builder withSite(final String site) {
            this.site = site;
            return this;
        }

        public Builder withPc(final String pc) {
            this.pc = pc;
            return this;
        }

        public Builder withPcs(final String pcs) {
            this.pcs = pcs;
            return this;
        }

        public Builder withPct(final String pct) {
            this.pct = pct;
            return this;
        }

        public Builder withEtime(final String etime) {
            this.etime = etime;
            return this;
        }

        public Builder withEvent(final String event) {
            this.event = event;
            return this;
        }

        public Builder withPlayer(final String player) {
            this.player = player;
            return this;
        }

        public Builder withAd(final String ad) {
            this.ad = ad;
            return this;
        }

        public Builder withRoll(final String roll) {
            this.roll = roll;
            return this;
        }

        public Builder withPod(final String pod) {
            this.pod = pod;
            return this;
        }

        public Builder withAdev(final String adev) {
            this.adev = adev;
            return this;
        }

        public Builder withMetrics(final String metrics) {
            this.metrics = metrics;
            return this;
        }

        public Builder withSenderid(final String senderid) {
            this.senderid = senderid;
            return this;
        }

        public Builder withSenderuuid(final String senderuuid) {
            this.senderuuid = senderuuid;
            return this;
        }

        public Builder withSenderdcos(final String senderdcos) {
            this.senderdcos = senderdcos;
            return this;
        }

        public Builder withSpeed(final String speed) {
            this.speed = speed;
            return this;
        }

        public Builder withScreen(final String screen) {
            this.screen = screen;
            return this;
        }

        public Builder withP(final String p) {
            this.p = p;
            return this;
        }

        public Builder withAppver(final String appver) {
            this.appver = appver;
            return this;
        }

        public Builder withProjectid(final String projectid) {
            this.projectid = projectid;
            return this;
        }

        public Builder withSnsflg(final String snsflg) {
            this.snsflg = snsflg;
            return this;
        }

        public Builder withU1(final String u1) {
            this.u1 = u1;
            return this;
        }

        public Builder withU2(final String u2) {
            this.u2 = u2;
            return this;
        }

        public Builder withU3(final String u3) {
            this.u3 = u3;
            return this;
        }

        public Builder withU4(final String u4) {
            this.u4 = u4;
            return this;
        }

        public Builder withU5(final String u5) {
            this.u5 = u5;
            return this;
        }

        public Builder withU6(final String u6) {
            this.u6 = u6;
            return this;
        }

        public Builder withU7(final String u7) {
            this.u7 = u7;
            return this;
        }

        public Builder withU8(final String u8) {
            this.u8 = u8;
            return this;
        }

        public Builder withU9(final String u9) {
            this.u9 = u9;
            return this;
        }

        public Builder withPtag(final String ptag) {
            this.ptag = ptag;
            return this;
        }

        /**
         * The setters from withHci to withHld are the last group and feed the final six parameters
         * of toQueryParameters.
         */
        public Builder withHci(final String hci) {
            this.hci = hci;
            return this;
        }

        public Builder withHca(final String hca) {
            this.hca = hca;
            return this;
        }

        public Builder withHce(final String hce) {
            this.hce = hce;
            return this;
        }

        public Builder withHpc(final String hpc) {
            this.hpc = hpc;
            return this;
        }

        public Builder withHcr(final String hcr) {
            this.hcr = hcr;
            return this;
        }

        /**
         * There is no reset method, so clearing values means calling each setter with null or
         * starting a new Builder.
         */
        public Builder withHld(final String hld) {
            this.hld = hld;
            return this;
        }

        /**
         * Passes this builder to the private constructor, which copies its current values. No
         * value is required, so build() on a fresh builder gives an instance whose
         * toQueryParameters is empty. The builder remains usable afterwards: further setter calls
         * and another build() give a second instance that starts from the values already set,
         * while the first stays unchanged.
         */
        public VValues build() {
            return new VValues(this);
        }
    }
    
}
