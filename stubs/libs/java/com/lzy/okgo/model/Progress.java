// Stand-in for OkGo 3.x (com.lzy.okgo.model.Progress): the state of an upload or download.
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {
    private static final long serialVersionUID = 1L;

    public float fraction;
    public long currentSize;
    public long totalSize;
    /** bytes per second */
    public long speed;
}
