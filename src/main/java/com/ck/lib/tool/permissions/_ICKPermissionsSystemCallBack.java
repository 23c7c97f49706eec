/*
 * Two-outcome callback: onSuc reports success, onFail reports failure.
 */
package com.ck.lib.tool.permissions;

public interface _ICKPermissionsSystemCallBack
{
    void onSuc();

    void onFail();
}
