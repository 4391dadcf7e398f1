/*
 * Holds raw and formatted amount text, both starting empty, next to the AmountExtractor it is
 * given.
 */
package account.menu.amount;

public class AmountHolder {
    public AmountExtractor formatter;

    public String rawAmount, formattedAmount;

    public AmountHolder(AmountExtractor formatter) {
        this.formatter = formatter;
        rawAmount = "";
        formattedAmount = "";
    }
}
