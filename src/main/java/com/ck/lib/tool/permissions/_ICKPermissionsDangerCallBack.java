/*
 * Two-outcome callback whose implementers react in onSuc or onFail.
 */
package com.ck.lib.tool.permissions;

public interface _ICKPermissionsDangerCallBack
{
    void onSuc();

    void onFail();
}
