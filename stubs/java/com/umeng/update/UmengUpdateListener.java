// Stand-in for the Umeng auto-update SDK (com.umeng.update), which no reachable registry serves.
package com.umeng.update;

/**
 * Receives the outcome of {@link UmengUpdateAgent#update}.
 */
public interface UmengUpdateListener {

    /**
     * @param updateStatus 0 update found, 1 no update, 2 no wifi, 3 timeout
     */
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
