package app.network;

import com.android.adshelper.model.RestResponse;

import j.k0.d_2;
import j.k0.l;
import j.k0.p;

public interface AdApi {
    @d_2
    @l("{addMe1}/{addMe2}")
    j.d_2<RestResponse> fetchAdConfig(
            @p("addMe1") String addMe1,
            @p("addMe2") String addMe2,
            @j.k0.b("pkg_name") String packageName);
}
