package backend;

import com.google.gson.JsonObject;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** The backend stand-in's account endpoints: log in, register, SMS codes, passwords (see BackendServer). */
final class AccountEndpoints {
    private AccountEndpoints() {
    }

    static void register(BackendServer server) {
        server.on("mbase/user/login", req -> {
            JsonObject user = server.find("users", "phone", req.get("phone"));
            if (user == null) {
                return BackendServer.fail(400, "手机号不存在");
            }
            if (!user.get("password").getAsString().equals(md5(req.get("password")))) {
                return BackendServer.fail(400, "密码错误");
            }
            user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("duplicate", 0);
            data.put("user", user);
            return BackendServer.ok(data);
        });
    }

    /** Passwords are kept as the lower-case MD5 of what the app sends, as the app keeps them. */
    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
