/*
 * Holds an update response: a status, a message, and data with a force flag, change text, latest
 * version name and code, and download URL.
 */
package seldara.bases.update;

import java.io.Serializable;

public class UpdateInfo {

    public int status;
    public String msg;
    public Update data;

    public class Update implements Serializable{

        public boolean is_force_update;
        public String modify_content;
        public String app_last_version;
        public int app_last_version_code;
        public String download_url;
    }



}
