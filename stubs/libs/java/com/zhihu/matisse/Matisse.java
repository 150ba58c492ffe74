// Stand-in for Matisse (com.zhihu.matisse.Matisse): picks images through the system's picker
// (ACTION_GET_CONTENT) instead of Matisse's own gallery, and reads the picked Uris back.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    /** The most items the last pick allowed; obtainResult keeps no more than this. */
    static int sMaxSelectable = Integer.MAX_VALUE;

    final Activity mActivity;
    final Fragment mFragment;

    private Matisse(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    /** The Uris the picker returned: several as ClipData, one as the Intent's data. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && uris.size() < sMaxSelectable; i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }
}
