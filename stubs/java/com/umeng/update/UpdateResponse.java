// Stand-in for the Umeng auto-update SDK (com.umeng.update), which no reachable registry serves.
package com.umeng.update;

/**
 * What an update check found.
 */
public class UpdateResponse {

    /**
     * Version name of the build the check found.
     */
    public String version;
}
