/*
 * Adds no fields, so buildHttpBody sends only user_id and token.
 */
package com.lib.highvoltage.net.req;

public class SaveTransBody extends ReqBody {
}
