/*
 * Part of the backend stand-in (see BackendServer): the endpoints of the app's common screens.
 *
 * Seed (seed.json) "version": the newest app version {id, title, content, url, type ("1": the update is
 * mandatory), version}; its url names the real backend host, which the app's setting rewrites.
 */
package backend;

import org.json.JSONObject;

class CommonApi {

	static void register(BackendServer server) {
		// The start-up check: version_update holds the newest version when it is newer than the app's
		// ("v"), else "".
		server.register("Init", call -> {
			JSONObject newest = call.state.seed.getJSONObject("version");
			JSONObject answer = BackendServer.ok();
			if (compareVersions(newest.getString("version"), call.param("v")) > 0) {
				JSONObject update = new JSONObject(newest.toString());
				update.put("c", call.param("c"));
				update.put("ch", call.param("ch"));
				answer.put("version_update", update);
			} else {
				answer.put("version_update", "");
			}
			return answer;
		});

		// The newest version's package, as the Init answer's url names it: the stand-in has no build of
		// the app, so the file it serves is the version's description.
		server.registerFile("/download/goldplus.apk", call -> call.state.seed.getJSONObject("version").toString()
				.getBytes(java.nio.charset.StandardCharsets.UTF_8));
	}

	/** Compares dotted version numbers part by part ("1.10" > "1.9"); a missing or unreadable part counts as 0. */
	static int compareVersions(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int diff = Integer.compare(part(x, i), part(y, i));
			if (diff != 0) {
				return diff;
			}
		}
		return 0;
	}

	private static int part(String[] parts, int i) {
		try {
			return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
