// Stand-in for the DCloud uni-app mini-program runtime (outside SDK, not served): how to open a mini program.
package io.dcloud.feature.unimp.config;

import org.json.JSONObject;

public class UniMPOpenConfiguration {
    public JSONObject arguments = new JSONObject();
    public JSONObject extraData = new JSONObject();
    public String path;
    public Class splashClass;
}
