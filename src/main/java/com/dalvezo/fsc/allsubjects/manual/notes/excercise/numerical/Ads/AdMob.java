/*
 * Converts strings to and from Base64. gets decodes Base64 into a UTF-8 string, getE encodes a
 * string's UTF-8 bytes, and each returns null when its step throws.
 */
package com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Ads;

import android.util.Base64;

public class AdMob {

    public String gets(String str){
        String url=null;
        try {
            byte[] data = Base64.decode(str, Base64.DEFAULT);
            url = new String(data, "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();

        }
        return url;
    }

    public String getE(String str){
        String encodeUrl = null;
        try {
            byte[] data = str.getBytes("UTF-8");
            encodeUrl = Base64.encodeToString(data, Base64.DEFAULT);
        }catch (Exception e){
        }

        return encodeUrl;
    }

}
