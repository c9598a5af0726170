/*
 * Holds a talent's profile fields, such as name, kana, gender and birthday, as plain data.
 */
package jp.co.renmeto.tvapp.tver.bean;

public class TalentResult {

    public int version;
    public String id;
    public String name;
    public String kana;
    public String gender;
    public String birthday;
    public String profile;
}
