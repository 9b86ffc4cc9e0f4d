/*
 * Plain model that Gson fills from a JSON reply, where each @SerializedName value is the JSON key
 * for its field. The top level holds an int seconds value, status strings, a message and an int
 * status code, plus a nested Data object. Data holds only string fields, which are keyed by ad
 * slot and network, along with two counters. The getters and setters only read and write the
 * public fields and apply no checks, so the fields can also be set directly.
 */
package com.android.adshelper.model;

import com.google.gson.annotations.SerializedName;

public class RestResponse
{
    /**
     * The annotation value, not the Java field name, has to match the server key. A Java field can
     * be renamed freely as long as its annotation stays the same.
     */
    @SerializedName("ads_second")
    public int ads_second;

    @SerializedName("data")
    public Data data;

    @SerializedName("ads_status")
    public String ads_status;

    @SerializedName("package_name")
    public String package_name;

    @SerializedName("message")
    public String message;

    /**
     * This int status is separate from ads_status. Gson fills each one only from its own key.
     */
    @SerializedName("status")
    public int status;

    public int getAds_second ()
    {
        return ads_second;
    }

    public void setAds_second (int ads_second)
    {
        this.ads_second = ads_second;
    }

    public Data getData ()
    {
        return data;
    }

    public void setData (Data data)
    {
        this.data = data;
    }

    public String getAds_status ()
    {
        return ads_status;
    }
    public void setAds_status (String ads_status)
    {
        this.ads_status = ads_status;
    }

    public String getPackage_name ()
    {
        return package_name;
    }

    public void setPackage_name (String package_name)
    {
        this.package_name = package_name;
    }

    public String getMessage ()
    {
        return message;
    }

    public void setMessage (String message)
    {
        this.message = message;
    }

    public int getStatus ()
    {
        return status;
    }

    public void setStatus (int status)
    {
        this.status = status;
    }

    /**
     * String concatenation prints a null field as "null". The nested data is rendered through
     * Data.toString.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [ads_second = "+ads_second+", data = "+data+", ads_status = "+ads_status+", package_name = "+package_name+", message = "+message+", status = "+status+"]";
    }

    /**
     * Data is an inner, non-static class. Code outside RestResponse must therefore create one
     * through an enclosing instance, as in response.new Data().
     */
    public class Data
    {

        /**
         * Every field in Data is a String. A key the server leaves out stays null, so callers that
         * test for an empty value should also handle null.
         */
        @SerializedName("ad_exit")
        public String ad_exit;

        @SerializedName("ad_middle")
        public String ad_middle;

        @SerializedName("ad_splash")
        public String ad_splash;

        @SerializedName("admob_banner")
        public String admob_banner;

        @SerializedName("admob_open")
        public String admob_open;

        @SerializedName("admob_native")
        public String admob_native;

        @SerializedName("adx_banner")
        public String adx_banner;

        @SerializedName("admob_rewarded")
        public String admob_rewarded;

        @SerializedName("adx_full_middle")
        public String adx_full_middle;

        @SerializedName("admob_full_splash")
        public String admob_full_splash;

        @SerializedName("adx_native")
        public String adx_native;

        /**
         * The counter is held as a string, so any arithmetic on it needs the caller to parse it
         * first.
         */
        @SerializedName("ads_counter")
        public String ads_counter;

        @SerializedName("adx_open")
        public String adx_open;

        @SerializedName("adx_rewarded")
        public String adx_rewarded;

        @SerializedName("adx_full_splash")
        public String adx_full_splash;

        @SerializedName("admob_full_middle")
        public String admob_full_middle;

        /**
         * Like ads_counter, this counter arrives as text and is not converted to a number here.
         */
        @SerializedName("splash_counter")
        public String splash_counter;

        public String getAd_exit ()
        {
            return ad_exit;
        }

        public void setAd_exit (String ad_exit)
        {
            this.ad_exit = ad_exit;
        }

        public String getAd_middle ()
        {
            return ad_middle;
        }

        public void setAd_middle (String ad_middle)
        {
            this.ad_middle = ad_middle;
        }

        public String getAd_splash ()
        {
            return ad_splash;
        }

        public void setAd_splash (String ad_splash)
        {
            this.ad_splash = ad_splash;
        }

        public String getAdmob_banner ()
        {
            return admob_banner;
        }

        public void setAdmob_banner (String admob_banner)
        {
            this.admob_banner = admob_banner;
        }

        public String getAdmob_open ()
        {
            return admob_open;
        }

        public void setAdmob_open (String admob_open)
        {
            this.admob_open = admob_open;
        }

        public String getAdmob_native ()
        {
            return admob_native;
        }

        public void setAdmob_native (String admob_native)
        {
            this.admob_native = admob_native;
        }

        public String getAdx_banner ()
        {
            return adx_banner;
        }

        public void setAdx_banner (String adx_banner)
        {
            this.adx_banner = adx_banner;
        }

        public String getAdmob_rewarded ()
        {
            return admob_rewarded;
        }

        public void setAdmob_rewarded (String admob_rewarded)
        {
            this.admob_rewarded = admob_rewarded;
        }

        public String getAdx_full_middle ()
        {
            return adx_full_middle;
        }

        public void setAdx_full_middle (String adx_full_middle)
        {
            this.adx_full_middle = adx_full_middle;
        }

        public String getAdmob_full_splash ()
        {
            return admob_full_splash;
        }

        public void setAdmob_full_splash (String admob_full_splash)
        {
            this.admob_full_splash = admob_full_splash;
        }

        public String getAdx_native ()
        {
            return adx_native;
        }

        public void setAdx_native (String adx_native)
        {
            this.adx_native = adx_native;
        }

        public String getAds_counter ()
        {
            return ads_counter;
        }

        public void setAds_counter (String ads_counter)
        {
            this.ads_counter = ads_counter;
        }

        public String getAdx_open ()
        {
            return adx_open;
        }

        public void setAdx_open (String adx_open)
        {
            this.adx_open = adx_open;
        }

        public String getAdx_rewarded ()
        {
            return adx_rewarded;
        }

        public void setAdx_rewarded (String adx_rewarded)
        {
            this.adx_rewarded = adx_rewarded;
        }

        public String getAdx_full_splash ()
        {
            return adx_full_splash;
        }

        public void setAdx_full_splash (String adx_full_splash)
        {
            this.adx_full_splash = adx_full_splash;
        }

        public String getAdmob_full_middle ()
        {
            return admob_full_middle;
        }

        public void setAdmob_full_middle (String admob_full_middle)
        {
            this.admob_full_middle = admob_full_middle;
        }

        public String getSplash_counter ()
        {
            return splash_counter;
        }

        public void setSplash_counter (String splash_counter)
        {
            this.splash_counter = splash_counter;
        }

        /**
         * The fields are listed in a different order from their declarations. Log readers should
         * match them by name, not by position.
         */
        @Override
        public String toString()
        {
            return "ClassPojo [admob_open = "+admob_open+", admob_native = "+admob_native+", adx_banner = "+adx_banner+", adx_rewarded = "+adx_rewarded+", adx_full_middle = "+adx_full_middle+", ad_splash = "+ad_splash+", admob_full_splash = "+admob_full_splash+", admob_rewarded = "+admob_rewarded+", adx_native = "+adx_native+", ad_exit = "+ad_exit+", admob_banner = "+admob_banner+", ads_counter = "+ads_counter+", admob_full_middle = "+admob_full_middle+", adx_full_splash = "+adx_full_splash+", ad_middle = "+ad_middle+", splash_counter = "+splash_counter+"]";
        }
    }
}
