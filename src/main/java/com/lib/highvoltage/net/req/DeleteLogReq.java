/*
 * Collects (log_id, type) pairs and sends them, through buildHttpBody, as a JSON array of objects
 * beside user_id and token.
 */
package com.lib.highvoltage.net.req;

import java.util.ArrayList;
import java.util.List;

public class DeleteLogReq extends ReqBody {
    /**
     * Starts empty, so addData never meets null; with no calls the array is sent as []. Duplicates
     * are kept in call order.
     */
    private List<LogItem> data = new ArrayList<>();

    public void addData(long log_id, int type) {
        data.add(new LogItem(log_id, type));
    }

    private static final class LogItem {
        public LogItem(long log_id, int type) {
            this.log_id = log_id;
            this.type = type;
        }

        long log_id;
        int type;

        public long getLog_id() {
            return log_id;
        }

        public int getType() {
            return type;
        }
    }
}
