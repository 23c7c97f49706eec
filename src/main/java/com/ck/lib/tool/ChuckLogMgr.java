package com.ck.lib.tool;

/**
 * The older name of CKLogMgr: its callers reach the same singleton through the inherited getInstance().
 */
public class ChuckLogMgr extends CKLogMgr {
}
