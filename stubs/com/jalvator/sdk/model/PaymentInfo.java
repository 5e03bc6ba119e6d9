// Stand-in for the game SDK's payment order (the real SDK can't be had); see the README.
// It only carries the fields that the app sets, so that JMSDK.payment can log them.
package com.jalvator.sdk.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class PaymentInfo {

    private final Map<String, String> fields = new LinkedHashMap<>();

    public void setAppid(String appid) {
        fields.put("appid", appid);
    }

    public void setAppKey(String appKey) {
        fields.put("appKey", appKey);
    }

    public void setAmount(String amount) {
        fields.put("amount", amount);
    }

    public void setCporderid(String cporderid) {
        fields.put("cporderid", cporderid);
    }

    public void setBalance(String balance) {
        fields.put("balance", balance);
    }

    public void setGender(String gender) {
        fields.put("gender", gender);
    }

    public void setPower(String power) {
        fields.put("power", power);
    }

    public void setLevel(String level) {
        fields.put("level", level);
    }

    public void setRoleid(String roleid) {
        fields.put("roleid", roleid);
    }

    public void setRolename(String rolename) {
        fields.put("rolename", rolename);
    }

    public void setViplevel(String viplevel) {
        fields.put("viplevel", viplevel);
    }

    public void setServerno(String serverno) {
        fields.put("serverno", serverno);
    }

    public void setZoneName(String zoneName) {
        fields.put("zoneName", zoneName);
    }

    public void setExt(String ext) {
        fields.put("ext", ext);
    }

    public void setOrdername(String ordername) {
        fields.put("ordername", ordername);
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
