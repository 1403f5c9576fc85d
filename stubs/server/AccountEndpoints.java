/*
 * Part of the stand-in server (see StubServer): the endpoints of accounts, sign-in, points and my car.
 * Accounts (table "accounts", seeded from account.json) hold Email, Password, Phone, CustomerID, CustomerName, ProgramName,
 * CustomerLevel, CardNumber, Status ("success", "unvalidated" = email not validated yet, "change" = password reset required),
 * Points, DealershipName, Code (validation code), Token (set by ValidateCode, used by ValidateSetPW and AGValidate) and Cars.
 */
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

class AccountEndpoints {

    /**
     * One generator serves every validation code, temporary password and token.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * The handlers capture d, so each request reads the table as it stands at that moment.
     */
    static void register(StubServer s) {
        ServerData d = s.data;

        // Feedlogin.aspx: t=login (e, pw), t=resend (e), t=forgot (e), t=change (e, pw, npw).
        s.on("Feedlogin.aspx", r -> {
            String t = r.param("t");
            // The lookup runs before the type is known, so account is null for a missing or
            // unknown email and each branch must check it.
            Map<String, Object> account = d.find("accounts", "Email", r.param("e"));
            if ("login".equalsIgnoreCase(t)) {
                if (empty(r.param("e")) || empty(r.param("pw"))) return Endpoints.failure("Email and password are required");
                // The password must match exactly, and an unknown email gets the same message as a
                // wrong password.
                if (account == null || !r.param("pw").equals(account.get("Password"))) {
                    return Endpoints.failure("The email or password you entered is incorrect");
                }
                // These status checks come after the password check, so only a correct password
                // reveals that an account is unvalidated or must change its password.
                if ("unvalidated".equals(account.get("Status"))) {
                    return ServerData.map("Status", "unvalidated", "Message", "Please validate your email with the code we sent you", "Items", new ArrayList<>());
                }
                if ("change".equals(account.get("Status"))) {
                    return ServerData.map("Status", "change", "Message", "Your password was reset; please choose a new one", "Items", new ArrayList<>());
                }
                return ServerData.map("Status", "success", "Message", "Welcome back", "Items", cars(account));
            }
            // Every type other than login needs an existing account for e.
            if (empty(r.param("e"))) return Endpoints.failure("Email is required");
            if (account == null) return Endpoints.failure("No account is registered with this email");
            if ("resend".equalsIgnoreCase(t)) {
                account.put("Code", newCode());
                // number turns a missing CodesSent into 0, so the first resend stores 1.
                account.put("CodesSent", number(account.get("CodesSent")) + 1);
                return ServerData.map("Status", "success", "Message", "A new validation code has been sent to " + account.get("Email"));
            }
            if ("forgot".equalsIgnoreCase(t)) {
                // The old password stops working: a temporary one is mailed and must be changed.
                account.put("Password", "Tmp!" + newCode());
                // With this status the next login answers "change" until a t=change request
                // succeeds.
                account.put("Status", "change");
                return ServerData.map("Status", "success", "Message", "A temporary password has been sent to " + account.get("Email"));
            }
            if ("change".equalsIgnoreCase(t)) {
                if (empty(r.param("npw"))) return Endpoints.failure("A new password is required");
                // String.valueOf turns a missing pw into the text "null" instead of throwing.
                if (!String.valueOf(r.param("pw")).equals(account.get("Password"))) return Endpoints.failure("The current password is incorrect");
                account.put("Password", r.param("npw"));
                // Only a "change" status is cleared, so an unvalidated account stays unvalidated
                // after a password change.
                if ("change".equals(account.get("Status"))) account.put("Status", "success");
                return ServerData.map("Status", "success", "Message", "Your password has been changed");
            }
            // This also answers a missing t.
            return Endpoints.failure("Unknown request type");
        });

        // FeedRegistration.aspx?t=json&e&p&pw&fn&ln: a new loyalty account, CustomerID "p<n>".
        s.on("FeedRegistration.aspx", r -> {
            // fn and ln are optional; newAccount copes with nulls.
            if (empty(r.param("e")) || empty(r.param("pw")) || empty(r.param("p"))) return Endpoints.failure("Email, phone and password are required");
            Map<String, Object> existing = d.find("accounts", "Email", r.param("e"));
            // An existing unvalidated account gets its rows back, while any other existing account
            // is told to sign in.
            if (existing != null && "unvalidated".equals(existing.get("Status"))) {
                return ServerData.map("Status", "unvalidated", "ResponseType", "Existing",
                        "Message", "This account is waiting for email validation; check your mail for the code", "Items", cars(existing));
            }
            if (existing != null) {
                return ServerData.map("Status", "failure", "ResponseType", "Existing",
                        "Message", "An account with this email already exists. Please sign in.", "Items", new ArrayList<>());
            }
            // The prefix and the table size give the id; with 5 accounts stored this gives
            // "p3006".
            Map<String, Object> account = newAccount(d, "p", r.param("e"), r.param("p"), r.param("fn"), r.param("ln"), "Loyalty Rewards");
            // The password and "success" are set at once, so loyalty accounts skip email
            // validation.
            account.put("Password", r.param("pw"));
            account.put("Status", "success");
            return ServerData.map("Status", "success", "ResponseType", "New", "Message", "Welcome to Loyalty Rewards", "Items", cars(account));
        });

        // autoguard/AGRegister.aspx?e&p&fn&ln: an AutoGuard account waiting for its validation code (OtpResponse keys).
        s.on("AGRegister.aspx", r -> {
            // Unlike the other handlers, this answer uses the lower-case keys response and
            // message. Either an email or a phone is enough.
            if (empty(r.param("e")) && empty(r.param("p"))) return ServerData.map("response", "failure", "message", "An email or a phone number is required");
            // Only the email is checked for duplicates, so a repeated phone makes another account.
            if (!empty(r.param("e")) && d.find("accounts", "Email", r.param("e")) != null) {
                return ServerData.map("response", "failure", "responseType", "Existing", "message", "This email is already registered; enter the code we sent you");
            }
            // The phone is stored as digits only so that ValidateCode's digit lookup finds it:
            // "(555) 123-4567" is stored as "5551234567".
            Map<String, Object> account = newAccount(d, "ag", r.param("e"), digits(r.param("p")), r.param("fn"), r.param("ln"), "AutoGuard");
            // No password is set yet; ValidateSetPW supplies it once the code is accepted.
            account.put("Status", "unvalidated");
            account.put("Code", newCode());
            return ServerData.map("response", "success", "responseType", "New",
                    "message", "Welcome! A validation code has been sent to " + (empty(r.param("e")) ? r.param("p") : r.param("e")));
        });

        // auth/ValidateCode.aspx?e&p&otp: checks the account's code; hands out a token for ValidateSetPW.
        s.on("ValidateCode.aspx", r -> {
            // Rejecting an empty otp also keeps the cleared Code "" from ever matching.
            if (empty(r.param("otp"))) return Endpoints.failure("The validation code is required");
            // An email wins over a phone when both are sent.
            Map<String, Object> account = empty(r.param("e")) ? d.find("accounts", "Phone", digits(r.param("p"))) : d.find("accounts", "Email", r.param("e"));
            if (account == null || !r.param("otp").equals(account.get("Code"))) return Endpoints.failure("The validation code is not valid");
            // The token is "tok-" plus two six-digit codes, such as "tok-123456654321", and it
            // replaces any earlier one.
            account.put("Token", "tok-" + newCode() + newCode());
            account.put("Code", "");
            // The account counts as validated here even before it has a password.
            account.put("Status", "success");
            return ServerData.map("Status", "success", "Message", "Code accepted", "Token", account.get("Token"), "Items", cars(account));
        });

        // auth/ValidateSetPW.aspx (POST Email, Token, Password): sets the password sign-in checks.
        s.on("ValidateSetPW.aspx", r -> {
            if (!"POST".equals(r.method)) return Endpoints.failure("POST required");
            if (empty(r.param("Email")) || empty(r.param("Token")) || empty(r.param("Password"))) return Endpoints.failure("Email, token and password are required");
            Map<String, Object> account = d.find("accounts", "Email", r.param("Email"));
            // A new account's Token is "", but the empty check above rejects a blank token before
            // this comparison.
            if (account == null || !r.param("Token").equals(account.get("Token"))) return Endpoints.failure("The token is not valid for this email");
            account.put("Password", r.param("Password"));
            account.put("Status", "success");
            return ServerData.map("Status", "success", "Message", "Your password has been set");
        });

        // FeedPoints.aspx?cid&e&v: the account's points cards, limited to the VINs in v when it names any.
        s.on("FeedPoints.aspx", r -> {
            Map<String, Object> account = d.find("accounts", "CustomerID", r.param("cid"));
            // The customer id and the email must both match, and the email is compared ignoring
            // case.
            if (account == null || !String.valueOf(r.param("e")).equalsIgnoreCase(String.valueOf(account.get("Email")))) {
                return Endpoints.failure("No membership was found for this customer");
            }
            return points(account, r.param("v"));
        });

        // autoguard/AGValidate.aspx?t=<token>: the AutoGuard membership of the token's account.
        s.on("AGValidate.aspx", r -> {
            // An empty t is answered without a lookup, since every new account stores Token "".
            Map<String, Object> account = empty(r.param("t")) ? null : d.find("accounts", "Token", r.param("t"));
            if (account == null) return Endpoints.failure("The membership token is not valid");
            // Null means no VIN filter, so every car gets a card.
            return points(account, null);
        });
    }

    /** One row per car with the customer's fields (one row with only those when there is no car), as sign-in and registration answer. */
    private static List<Map<String, Object>> cars(Map<String, Object> account) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> car : carList(account)) {
            Map<String, Object> row = customer(account);
            row.put("VIN", car.get("VIN"));
            row.put("Make", car.get("Make"));
            row.put("Model", car.get("Model"));
            row.put("Year", car.get("Year"));
            rows.add(row);
        }
        // An account without cars still gets one row, so Items is never empty.
        if (rows.isEmpty()) rows.add(customer(account));
        return rows;
    }

    private static Map<String, Object> points(Map<String, Object> account, String vins) {
        // The list is upper-cased and split on commas without trimming: "abc,def" gives [ABC,
        // DEF], but "abc, def" keeps the space.
        List<String> wanted = empty(vins) ? new ArrayList<>() : Arrays.asList(vins.toUpperCase().split(","));
        List<Map<String, Object>> cards = new ArrayList<>();
        int total = number(account.get("Points"));
        for (Map<String, Object> car : carList(account)) {
            // The total adds every car's points, filtered or not. With account 100 and cars of 20
            // and 30, a v naming the first car gives Header "150" and one card.
            total += number(car.get("Points"));
            if (!wanted.isEmpty() && !wanted.contains(String.valueOf(car.get("VIN")).toUpperCase())) continue;
            Map<String, Object> card = customer(account);
            // Car fields overwrite customer fields with the same key, so each card shows that
            // car's Points.
            card.putAll(car);
            cards.add(card);
        }
        // When there are no cars or no VIN matched, one card shows the account's own points as
        // text.
        if (cards.isEmpty()) {
            Map<String, Object> card = customer(account);
            card.put("Points", String.valueOf(number(account.get("Points"))));
            cards.add(card);
        }
        // Status passes on the account's own status, such as "unvalidated".
        return ServerData.map("Status", account.get("Status"), "Header", String.valueOf(total),
                "Message", "Earn 1 point for every dollar spent in service", "Items", cards);
    }

    private static Map<String, Object> customer(Map<String, Object> account) {
        return ServerData.map("CustomerName", account.get("CustomerName"), "CustomerID", account.get("CustomerID"),
                "ProgramName", account.get("ProgramName"), "DealershipName", account.get("DealershipName"),
                "CustomerLevel", account.get("CustomerLevel"), "CardNumber", account.get("CardNumber"), "Email", account.get("Email"),
                "EffectiveDate", account.get("EffectiveDate"), "Term", account.get("Term"));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> carList(Map<String, Object> account) {
        Object cars = account.get("Cars");
        // Anything but a List yields a new list that is not stored, so rows added to it are lost.
        // The cast is unchecked and assumes map entries.
        return cars instanceof List ? (List<Map<String, Object>>) cars : new ArrayList<>();
    }

    private static Map<String, Object> newAccount(ServerData d, String prefix, String email, String phone, String first, String last, String program) {
        List<Map<String, Object>> accounts = d.table("accounts");
        // The id is built from the table size: with 4 accounts stored, prefix "ag" gives "ag3005".
        String id = prefix + (3001 + accounts.size());
        // trim drops the space left by a missing name part: fn "Ann" with ln null gives "Ann", and
        // both null give "".
        Map<String, Object> account = ServerData.map("Email", email, "Phone", phone, "CustomerID", id,
                "CustomerName", ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim(), "ProgramName", program,
                "CustomerLevel", "Member", "CardNumber", "7000-" + id, "Points", "0", "DealershipName", "", "Code", "", "Token", "",
                "Cars", new ArrayList<>());
        accounts.add(account);
        return account;
    }

    private static String newCode() {
        // Always six digits, from 100000 to 999999.
        return String.valueOf(100000 + RANDOM.nextInt(900000));
    }

    private static String digits(String phone) {
        // Null stays null, so a lookup by Phone is still made with null.
        return phone == null ? null : phone.replaceAll("[^0-9]", "");
    }

    private static int number(Object value) {
        try {
            // The value is parsed as a double and truncated, so "12.7" gives 12, and text that is
            // not a number gives 0.
            return value == null ? 0 : (int) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean empty(String value) {
        // A value of only whitespace counts as empty.
        return value == null || value.trim().isEmpty();
    }
}
