/*
 * Holds the parsed update response: two lists of per-package entries, forceclose and forceupdate,
 * whose fields are read through getters only. With no setters or constructors, the fields can be
 * filled only by reflection, as a mapper matching field names to JSON keys does. Switches and
 * versions are all kept as strings, so callers compare text such as "1", not numbers.
 */
package com.obvovio.library;

import java.util.List;

/**
 * 更新接口返回的数据，字段名即JSON键名
 */
public class Entity
{
    private List<ForcecloseBean> forceclose;
    private List<ForceupdateBean> forceupdate;

    public List<ForcecloseBean> getForceclose()
    {
        return forceclose;
    }

    public List<ForceupdateBean> getForceupdate()
    {
        return forceupdate;
    }

    public static class ForcecloseBean
    {
        private String packageName;
        private String close_switch;
        /**
         * Spelled skpiurl in the JSON as well, so renaming the field breaks the mapping.
         */
        private String skpiurl;

        public String getPackageName()
        {
            return packageName;
        }

        public String getClose_switch()
        {
            return close_switch;
        }

        public String getSkpiurl()
        {
            return skpiurl;
        }
    }

    public static class ForceupdateBean
    {
        private String packageName;
        private String tuiguang_switch;
        private String tuiguang_package;
        private String force_switch;
        /**
         * A list of version strings, such as ["0.9","1.0"] in the tests.
         */
        private List<String> version;
        private String update_url;
        private String tuiguang_url;

        public String getPackageName()
        {
            return packageName;
        }

        public String getTuiguang_switch()
        {
            return tuiguang_switch;
        }

        public String getTuiguang_package()
        {
            return tuiguang_package;
        }

        public String getForce_switch()
        {
            return force_switch;
        }

        public List<String> getVersion()
        {
            return version;
        }

        public String getUpdate_url()
        {
            return update_url;
        }

        public String getTuiguang_url()
        {
            return tuiguang_url;
        }
    }
}
