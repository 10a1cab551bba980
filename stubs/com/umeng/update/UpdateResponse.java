/*
 * Stand-in for com.umeng.update.UpdateResponse (Umeng auto-update SDK, which no package registry
 * serves): the update information, only passed through by the app.
 */
package com.umeng.update;

public class UpdateResponse {
}
