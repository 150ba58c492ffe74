// Stand-in for Umeng push (com.umeng.message.entity.UMessage): one push message.
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    /** Which notification style the message asks for (0 = the default one). */
    public int builder_id;
    public String title;
    public String text;
    /** The message's custom key/value pairs. */
    public Map<String, String> extra = new HashMap<>();

    public UMessage() {
    }
}
