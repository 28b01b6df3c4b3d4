/** Stand-in for the unpublished stark.common.api.StkApi: the paging parameters of a resource server request. */
package stark.common.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class StkApi {

    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        return map;
    }
}
