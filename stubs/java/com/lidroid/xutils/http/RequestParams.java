// Stand-in for xUtils 2 (com.lidroid.xutils), which no reachable registry serves.
// The app only constructs it, so it has no members.
package com.lidroid.xutils.http;

public class RequestParams {
}
