/*
 * Holds one account's profile, credentials, balances and flags in memory, and copies them to and
 * from PreferenceUtil through saveToLocal and loadFromLocal, which take a Context and pair their
 * keys one to one. The password stays plain in the field and passes through AESHelper with a fixed
 * key only on its way to and from storage. clear restores logged-out values in memory only, so a
 * later saveToLocal is what makes the reset persist. getParams exports six profile fields as a
 * string map, and several fields can be reached under two accessor names that share one field.
 */
package com.eldelio.model;

import android.content.Context;

import com.eldelio.utils.AESHelper;
import com.eldelio.utils.PreferenceUtil;

import java.util.HashMap;

/**
 * 用户类
 */
public class User {

    /**
     * Public, static and not final, so setDefaultUser changes it for every User in the process;
     * its starting "0" equals the id a new or cleared User holds.
     */
    public static String DEFAULT_USER = "0";

    private String id = "0";// 用户ID
    private String password = "";// 用户密码
    private String phone = "";// 电话
    private String logo = "";// 用户头像
    private String logo_url = "";// 用户头像
    private String nick = "游客";// 呢称
    private String signature = "";// 签名
    /**
     * Starts at 0, but clear and a missing stored value both give 2, so a new User and a cleared
     * one differ here; birthday differs in the same way, starting empty.
     */
    private int status = 0;// 状态
    private int user_type = 0;// 用户类型
    private int platform = 1;// 登录平台
    private String token = "";// 登录凭据
    private float money = 0.00f;// 金额
    private float flow = 0.00f;
    private String birthday = "";// 生日
    private int sex = 0;// 性别
    private String rcloud_token = "";
    /**
     * Starts null, unlike the other String fields, and clear leaves it unchanged, as it also
     * leaves user_isproving.
     */
    private String vip_time;
    private boolean vip = false;
    private boolean user_prov = false;
    private boolean user_isproving = false;
    private boolean live_prov = false;
    /**
     * points and coins are plain ints with no bounds; saveToLocal and loadFromLocal carry both,
     * and clear sets them to 0.
     */
    private int points;
    private int coins;

    public static String getDefaultUser() {
        return DEFAULT_USER;
    }

    /**
     * Changes DEFAULT_USER for the whole process, not for this User; existing User objects keep
     * their own id.
     */
    public static void setDefaultUser(String defaultUser) {
        DEFAULT_USER = defaultUser;
    }



    public User() {
    }

    /**
     * Sets only id; every other field keeps its initializer, such as the default nick.
     */
    public User(String id) {
        this.id = id;
    }

    /**
     * id stays "0". pwd is the plain password, the one form the field holds.
     */
    public User(String phone, String pwd) {
        setPhone(phone);
        setPassword(pwd);
    }

    /**
     * This method and decryptPassword pass the same literal key string to AESHelper; changing one
     * without the other leaves loadFromLocal unable to read what saveToLocal wrote.
     */
    private String encryptPassword(String password) {
        return AESHelper.encrypt(password, "AES_KEY_PLACEHOLDER");
    }

    /**
     * Resets fields in memory only and writes nothing to PreferenceUtil, so the stored profile
     * survives until the next saveToLocal. vip_time and user_isproving keep their values.
     */
    public void clear() {
        id = "0";
        password = "";
        phone = "";
        logo = "";
        logo_url = "";
        nick = "游客";
        signature = "";
        status = 2;
        user_type = 0;
        platform = 1;
        token = "";
        money = 0f;
        flow = 0f;
        birthday = "1970-1-1";
        sex = 0;
        rcloud_token = "";
        vip = false;
        user_prov = false;
        live_prov = false;
        points = 0;
        coins = 0;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCoins() {
        return coins;
    }

    public float getFlow() {
        return flow;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public float getMoney() {
        return money;
    }

    public String getNick() {
        return nick;
    }

    /**
     * Builds a new map of six profile fields on each call and leaves out id, password and token.
     * sex becomes its decimal text, so 1 gives "1". A null field is stored as a null value, which
     * HashMap allows.
     */
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        params.put("logo", logo);
        params.put("birthday", birthday);
        params.put("sex", sex + "");
        params.put("nick", nick);
        params.put("signature", signature);
        return params;
    }

    /**
     * The plain password: only the saved copy is encrypted.
     */
    public String getPassword() {
        return password;
    }

    /**
     * The counterpart of encryptPassword; loadFromLocal is its only caller in this class.
     */
    private String decryptPassword(String password) {
        return AESHelper.decrypt(password, "AES_KEY_PLACEHOLDER");
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Alias of getPhone; setPhoneNum and setPhone likewise write the one phone field.
     */
    public String getPhoneNum() {
        return phone;
    }

    public int getPlatform() {
        return platform;
    }

    public int getPoints() {
        return points;
    }

    public String getRcloud_token() {
        return rcloud_token;
    }

    public int getSex() {
        return sex;
    }

    public String getSexString() {
        // Only 0 maps to the first label; any other value, such as 1 or 2, gives the second.
        return sex == 0 ? "美女" : "猛男";
    }

    /**
     * Alias of getSignature; setSign and setSignature both write signature.
     */
    public String getSign() {
        return signature;
    }

    //用户个性签名
    public String getSignature() {
        return signature;
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    /**
     * getUserType and getUser_type read one field, just as setUserType and setUser_type both write
     * it.
     */
    public int getUserType() {
        return user_type;
    }

    public int getUser_type() {
        return user_type;
    }

    public String getVip_time() {
        return vip_time;
    }

    public boolean isLive_prov() {
        return live_prov;
    }

    /**
     * isUser_isproving and user_isproving() read the same flag, and setUser_isproving and
     * user_isproving(boolean) both write it. The flag is never persisted, so each new User starts
     * with it false.
     */
    public boolean isUser_isproving() {
        return user_isproving;
    }

    public boolean isUser_prov() {
        return user_prov;
    }

    public boolean isVip() {
        return vip;
    }

    /**
     * Keys must match saveToLocal exactly: signature lives under "sign" and rcloud_token under
     * "rcloud". password is read back through decryptPassword. Missing keys fall back to the
     * same values clear sets.
     */
    public void loadFromLocal(Context context) {
        id = PreferenceUtil.getStringValue("id", "0", context);
        password = decryptPassword(PreferenceUtil.getStringValue("password", "", context));
        phone = PreferenceUtil.getStringValue("phone", "", context);
        logo = PreferenceUtil.getStringValue("logo", "", context);
        logo_url = PreferenceUtil.getStringValue("logo_url", "", context);
        nick = PreferenceUtil.getStringValue("nick", "游客", context);
        signature = PreferenceUtil.getStringValue("sign", "", context);
        status = PreferenceUtil.getIntValue("status", 2, context);
        user_type = PreferenceUtil.getIntValue("user_type", 0, context);
        platform = PreferenceUtil.getIntValue("platform", 1, context);
        token = PreferenceUtil.getStringValue("token", "", context);
        money = PreferenceUtil.getFloatValue("money", 0f, context);
        flow = PreferenceUtil.getFloatValue("flow", 0f, context);
        birthday = PreferenceUtil.getStringValue("birthday", "1970-1-1", context);
        rcloud_token = PreferenceUtil.getStringValue("rcloud", "", context);
        vip = PreferenceUtil.getBooleanValue("vip", false, context);
        user_prov = PreferenceUtil.getBooleanValue("user_prov", false, context);
        live_prov = PreferenceUtil.getBooleanValue("live_prov", false, context);
        sex = PreferenceUtil.getIntValue("sex", 0, context);
        points = PreferenceUtil.getIntValue("points", 0, context);
        coins = PreferenceUtil.getIntValue("coins", 0, context);
    }

    /**
     * password is written through encryptPassword; every other field is written unchanged. vip_time
     * and user_isproving are not written.
     */
    public void saveToLocal(Context context) {
        // Each call rewrites every listed key, so values changed only in memory reach storage only
        // through this method.
        PreferenceUtil.setStringValue("id", id, context);
        PreferenceUtil.setStringValue("password", encryptPassword(password), context);
        PreferenceUtil.setStringValue("phone", phone, context);
        PreferenceUtil.setStringValue("logo", logo, context);
        PreferenceUtil.setStringValue("logo_url", logo_url, context);
        PreferenceUtil.setStringValue("nick", nick, context);
        PreferenceUtil.setStringValue("sign", signature, context);
        PreferenceUtil.setIntValue("status", status, context);
        PreferenceUtil.setIntValue("user_type", user_type, context);
        PreferenceUtil.setIntValue("platform", platform, context);
        PreferenceUtil.setStringValue("token", token, context);
        PreferenceUtil.setFloatValue("money", money, context);
        PreferenceUtil.setFloatValue("flow", flow, context);
        PreferenceUtil.setStringValue("birthday", birthday, context);
        PreferenceUtil.setStringValue("rcloud", rcloud_token, context);
        PreferenceUtil.setBooleanValue("vip", vip, context);
        PreferenceUtil.setBooleanValue("user_prov", user_prov, context);
        PreferenceUtil.setBooleanValue("live_prov", live_prov, context);
        PreferenceUtil.setIntValue("sex", sex, context);
        PreferenceUtil.setIntValue("points", points, context);
        PreferenceUtil.setIntValue("coins", coins, context);
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setFlow(float flow) {
        this.flow = flow;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLive_prov(boolean live_prov) {
        this.live_prov = live_prov;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneNum(String phone) {
        this.phone = phone;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setRcloud_token(String rcloud_token) {
        this.rcloud_token = rcloud_token;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSign(String signature) {
        this.signature = signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserType(int user_type) {
        this.user_type = user_type;
    }

    public void setUser_isproving(boolean user_isproving) {
        this.user_isproving = user_isproving;
    }

    public void setUser_prov(boolean user_prov) {
        this.user_prov = user_prov;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setVip_time(String vip_time) {
        this.vip_time = vip_time;
    }

    public void user_isproving(boolean user_isproving) {
        this.user_isproving = user_isproving;
    }

    public boolean user_isproving() {
        return user_isproving;
    }
}
