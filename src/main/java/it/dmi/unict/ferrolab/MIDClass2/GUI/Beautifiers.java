/*
 * Static factory of the two beautifiers the main window uses. The rules beautifier renders
 * classified rules as plain text, grouped by class in class-name order. The cross-validation
 * beautifier renders a result as HTML with totals, a confusion matrix and, when present, a table
 * per fold. Class names pass through escapeHtml before entering the HTML, while counts are
 * appended as numbers. The plural and percent helpers format the counts.
 */
package it.dmi.unict.ferrolab.MIDClass2.GUI;

import it.dmi.unict.ferrolab.DataMining.Common.Beautifier;
import it.dmi.unict.ferrolab.DataMining.Common.ClassifiedRules;
import it.dmi.unict.ferrolab.DataMining.Common.Rule;
import it.dmi.unict.ferrolab.DataMining.Common.RulesList;
import it.dmi.unict.ferrolab.DataMining.CrossValidation.Results.ConfusionMatrix;
import it.dmi.unict.ferrolab.DataMining.CrossValidation.Results.CrossValidationResult;
import it.dmi.unict.ferrolab.DataMining.CrossValidation.Results.FoldResult;
import it.dmi.unict.ferrolab.DataMining.CrossValidation.Results.SingleResult;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static it.dmi.unict.ferrolab.MIDClass2.GUI.Utils.escapeHtml;

/**
 * The beautifiers that turn results into what the main window's tabs show.
 */
class Beautifiers {

    /**
     * Private so the class is only used through its static factories.
     */
    private Beautifiers() {
    }

    /**
     * Plain text for the Rules tab: for each class its name and number of rules, then one rule a line.
     * @return the beautifier
     */
    public static Beautifier<ClassifiedRules> getRulesBeautifier() {
        return new Beautifier<ClassifiedRules>() {
            @Override
            public String beautify(ClassifiedRules rules) {
                StringBuilder sb = new StringBuilder();
                // Copying into a TreeMap orders the classes by name, whatever the iteration order
                // of the rules map.
                for(Map.Entry<String,RulesList> e : new TreeMap<>(rules).entrySet()) {
                    sb.append("Class ").append(e.getKey()).append(": ").append(plural(e.getValue().size(), "rule")).append('\n');
                    for(Rule r : e.getValue()) {
                        sb.append(r.getDefaultTextRepresentation()).append('\n');
                    }
                    // A blank line separates one class's rules from the next.
                    sb.append('\n');
                }
                return sb.toString();
            }
        };
    }

    /**
     * HTML for the Output tab: how many samples were classified correctly and wrongly, the confusion matrix, and
     * each fold's counts and samples.
     * @return the beautifier
     */
    public static Beautifier<CrossValidationResult> getCrossValidationResultBeautifier() {
        return new Beautifier<CrossValidationResult>() {
            @Override
            public String beautify(CrossValidationResult result) {
                ConfusionMatrix cm = result.getConfusionMatrix();
                int n = cm.getNumberOfClasses();
                int total = cm.getTotalElements();
                StringBuilder sb = new StringBuilder("<html><body>\n<h2>Cross-validation: ")
                        .append(plural(result.getNumberOfFolds(), "fold")).append("</h2>\n");
                // percent returns a dash when the total is 0, so an empty matrix shows "(-)"
                // rather than NaN.
                sb.append("<p>Correctly classified: ").append(cm.getCorrectlyClassified()).append(" of ").append(total)
                        .append(" (").append(percent(cm.getCorrectlyClassified(), total)).append(")<br>\n");
                sb.append("Misclassified: ").append(cm.getMisclassified()).append(" of ").append(total)
                        .append(" (").append(percent(cm.getMisclassified(), total)).append(")");
                sb.append("</p>\n");

                sb.append("<h3>Confusion matrix</h3>\n<table border=\"1\" cellspacing=\"0\" cellpadding=\"3\">\n")
                        .append("<tr><th>Class \\ Classified as</th>");
                for(int c = 0; c < n; c++) {
                    sb.append("<th>").append(escapeHtml(cm.getUniqueClassesId().get(c))).append("</th>");
                }
                sb.append("</tr>\n");
                for(int r = 0; r < n; r++) {
                    sb.append("<tr><th>").append(escapeHtml(cm.getUniqueClassesId().get(r))).append("</th>");
                    for(int c = 0; c < n; c++) {
                        sb.append("<td align=\"right\">").append(cm.getMatrix()[r][c]).append("</td>");
                    }
                    sb.append("</tr>\n");
                }
                sb.append("</table>\n");

                // Per-fold tables are added only when the result carries fold results; otherwise
                // the page ends after the confusion matrix.
                if(result.getResultsByFold() != null) {
                    for(FoldResult f : result.getResultsByFold()) {
                        // Fold numbers and sample columns are zero-based and printed one-based, so
                        // fold 0 shows as "Fold 1".
                        sb.append("<h3>Fold ").append(f.getFold() + 1).append("</h3>\n<p>Ok: ").append(f.getNumberOfOk())
                                .append(", ok with warning: ").append(f.getNumberOfOkWarning())
                                .append(", not ok: ").append(f.getNumberOfNotOk())
                                .append(", not ok with warning: ").append(f.getNumberOfNotOkWarning())
                                .append(" (").append(plural(f.getTotalNumber(), "sample")).append(")</p>\n")
                                .append("<table border=\"1\" cellspacing=\"0\" cellpadding=\"3\">\n")
                                .append("<tr><th>Sample #</th><th>Class</th><th>Classified as</th></tr>\n");
                        for(SingleResult s : f) {
                            sb.append("<tr><td align=\"right\">").append(s.getColumn() + 1).append("</td><td>")
                                    .append(escapeHtml(s.getClassName())).append("</td><td>")
                                    .append(escapeHtml(s.getClassifiedAs())).append("</td></tr>\n");
                        }
                        sb.append("</table>\n");
                    }
                }
                return sb.append("</body></html>").toString();
            }
        };
    }

    private static String plural(int n, String noun) {
        // Adds an s to every count except 1, for example "0 rules", "1 rule", "2 rules".
        return n + " " + noun + (n == 1 ? "" : "s");
    }

    private static String percent(int part, int total) {
        // Locale.ROOT forces a dot as decimal separator whatever the system locale; for example,
        // part 7 of total 8 gives 87.50%.
        return total == 0 ? "-" : String.format(Locale.ROOT, "%.2f%%", 100.0 * part / total);
    }
}
