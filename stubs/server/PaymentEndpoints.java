/*
 * Part of the stand-in server (see StubServer): the endpoints of payments.
 * Invoices (repair orders) are the table "invoices" (keys of the invoice part of model.ItemData: RoNumber, CustomerName,
 * Amount, RoDate, plus the dealer's DlfId); every payment the processor stand-in takes is stored in "payments", with the card's last four digits only.
 * Replies are model.MakePaymentModel: {"ErrorCode":0,"ErrorMessage":..,"Params":{..}}; ErrorCode 0 = done.
 */
package server;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.util.Map;

class PaymentEndpoints {

    static void register(StubServer s) {
        ServerData d = s.data;
        // The invoice of a repair order of the current dealer: GetInvoice.aspx?a=..&DFLID=101&ro=RO1001.
        s.on("GetInvoice.aspx", r -> {
            if (blank(r.param("a"))) return answer(1, "Missing app id");
            if (blank(r.param("ro"))) return answer(1, "Missing repair order");
            Map<String, Object> invoice = d.find("invoices", "RoNumber", r.param("ro").trim());
            String dealer = r.param("DFLID");
            if (invoice != null && !blank(dealer) && !dealer.equals(String.valueOf(invoice.get("DlfId")))) invoice = null; // another dealer's
            if (invoice == null) return answer(2, "No invoice found for repair order " + r.param("ro"));
            Map<String, Object> reply = answer(0, "");
            reply.put("Params", ServerData.map("CustomerName", invoice.get("CustomerName"), "Amount", invoice.get("Amount"),
                    "RoNumber", invoice.get("RoNumber"), "RoDate", invoice.get("RoDate")));
            return reply;
        });
        // A card payment (POST form Name, Email, RoNumber, Date, Amount, CCNumber, ExpDate "M/YYYY", CVV). It stands in for
        // a payment processor: what it is sent is checked, then it declines, unless a test has set s.paymentsApproved.
        s.on("PostPayment.aspx", r -> {
            if (blank(r.param("a"))) return answer(1, "Missing app id");
            for (String field : new String[]{"Name", "Email", "RoNumber", "Date", "Amount", "CCNumber", "ExpDate", "CVV"}) {
                if (blank(r.param(field))) return answer(1, "Missing " + field);
            }
            BigDecimal amount;
            try {
                amount = new BigDecimal(r.param("Amount").trim());
            } catch (NumberFormatException e) {
                return answer(1, "Invalid amount");
            }
            if (amount.signum() <= 0 || amount.scale() > 2) return answer(1, "Invalid amount");
            String card = r.param("CCNumber").replace(" ", "");
            if (!card.matches("\\d{12,19}") || !luhn(card)) return answer(3, "Invalid card number");
            String[] exp = r.param("ExpDate").split("/");
            try {
                if (exp.length != 2 || YearMonth.of(Integer.parseInt(exp[1].trim()), Integer.parseInt(exp[0].trim())).isBefore(YearMonth.now())) {
                    return answer(4, "Card expired");
                }
            } catch (RuntimeException e) {
                return answer(4, "Invalid expiry date");
            }
            if (!r.param("CVV").trim().matches("\\d{3,4}")) return answer(5, "Invalid CVV");
            boolean paid = s.paymentsApproved;
            d.table("payments").add(ServerData.map("RoNumber", r.param("RoNumber"), "Name", r.param("Name"), "Email", r.param("Email"),
                    "Date", r.param("Date"), "Amount", amount.toPlainString(), "CCNumber", card.substring(card.length() - 4),
                    "Status", paid ? "paid" : "declined"));
            return paid ? answer(0, "Payment of $" + amount.toPlainString() + " approved")
                    : answer(51, "Declined by the card issuer: payment not made");
        });
    }

    private static Map<String, Object> answer(int code, String message) {
        return ServerData.map("ErrorCode", code, "ErrorMessage", message);
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** The card number's check digit (Luhn). */
    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int n = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) n = n * 2 > 9 ? n * 2 - 9 : n * 2;
            sum += n;
        }
        return sum % 10 == 0;
    }
}
