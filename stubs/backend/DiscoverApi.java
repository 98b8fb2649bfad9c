/*
 * Part of the backend stand-in (see BackendServer): the endpoints of the app's discover screens.
 * QueryActivity pages the activities of the seed ("activities": status, content (the image URL), startTime,
 * endTime, title, imageurl (the page URL), loginFlag ("1": the page needs a login), description), ordered by
 * startTime as "dir" asks (newest first for "desc"). The finance banners and the "me" screens read the same list.
 */
package backend;

import org.json.JSONObject;

import java.util.List;

class DiscoverApi {

	static void register(BackendServer server) {
		server.register("QueryActivity", call -> {
			List<JSONObject> activities = call.state.seedList("activities");
			boolean newestFirst = !"asc".equalsIgnoreCase(call.param("dir"));
			activities.sort((a, b) -> (newestFirst ? -1 : 1) * a.optString("startTime").compareTo(b.optString("startTime")));
			return BackendServer.page(call, activities, "items");
		});
	}
}
