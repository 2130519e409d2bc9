/*
 * Subclasses pass a number to checkPermissionTel. If CALL_PHONE is already granted, it dials at
 * once. Otherwise it remembers the number and asks for the permission. The answer comes back to
 * onRequestPermissionsResult, which dials the remembered number on a grant. The request code ties
 * the answer to this request, and only the first result entry is read, since exactly one
 * permission is asked for.
 */
package com.zaldelix.handigo.utils;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

import com.module.fragment.LFIREFragment;

/**
 * A fragment that places phone calls, asking for CALL_PHONE first when it is not granted.
 */
public abstract class HandigoPermissionFragment extends LFIREFragment {

    private static final int REQUEST_CALL_PHONE = 1;

    // The number waits here while the permission is asked for, so that a grant can call it.
    private String mPendingNumber;

    public void checkPermissionTel(String number) {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            call(number);
        } else {
            mPendingNumber = number;
            // Asking through the fragment, rather than the activity, routes the answer back to
            // this fragment's onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
        }
    }

    /**
     * An empty grantResults, as when the request is interrupted, fails the length check and places
     * no call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A refusal leaves the call unplaced.
        if (requestCode == REQUEST_CALL_PHONE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            call(mPendingNumber);
        }
    }

    private void call(String number) {
        // ACTION_CALL dials without a confirmation step, which is why CALL_PHONE must be held. For
        // example, "tel:" plus 025550100 gives the data string tel:025550100.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
    }
}
