/*
 * Holds a rows-by-columns grid of MatrixElement objects with one class label per column, and keeps
 * two maps that give each distinct label a dense integer id and back. Every constructor except the
 * empty one, plus setDimensions and setColumnClass, rebuilds those maps through
 * updateUniqueClasses, so they track the classes array. findNonDiscriminant reads each element's
 * discretized value and class name, and clears its discriminant flag when that value does not
 * separate the classes. The grid output methods add a leading classification row when every column
 * has a label. Most accessors hand out the internal arrays and maps, so a caller's writes change
 * the matrix.
 */
package it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl;

import it.dmi.unict.ferrolab.DataMining.Bridge.StringOutput;
import it.dmi.unict.ferrolab.DataMining.Bridge.TextOutput;
import it.dmi.unict.ferrolab.DataMining.Common.Beautifier;
import it.dmi.unict.ferrolab.DataMining.Matrix.DiscretizedMatrix.DiscretizedMatrixInterface;
import it.dmi.unict.ferrolab.DataMining.Matrix.Partition.Column.MatrixColumnDescriptor;
import it.dmi.unict.ferrolab.DataMining.Matrix.Partition.Column.MatrixColumnPart;
import it.dmi.unict.ferrolab.DataMining.Matrix.Partition.Column.MatrixColumnPartition;
import it.dmi.unict.ferrolab.DataMining.Matrix.Partition.ElementsDescriptorInterface;
import it.dmi.unict.ferrolab.DataMining.Matrix.Partition.ElementsPartInterface;
import it.dmi.unict.ferrolab.DataMining.Matrix.Partition.ElementsPartitionInterface;
import it.dmi.unict.ferrolab.DataMining.Matrix.Partition.PartitionType;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;

/**
 * It defines a matrix of Elements
 *
 * @see MatrixElement
 */
public class Matrix implements DiscretizedMatrixInterface<MatrixElement, Matrix> {
    private int nRows;
    private int nColumns;
    /**
     * Indexed [row][column]. A sized constructor fills every cell with a fresh element before any
     * data is copied in; the empty constructor leaves it null.
     */
    private MatrixElement[][] matrix;
    /**
     * One label per column, null when the column has no class; the only source for both
     * unique-class maps.
     */
    private String[] classes;
    /**
     * Label to id, in order of first appearance across columns. A null label is a valid key, so an
     * unlabelled matrix maps null to 0.
     */
    private HashMap<String, Integer> uniqueClasses;
    /**
     * Inverse of uniqueClasses, from id to label.
     */
    private HashMap<Integer, String> uniqueClassesId;

    /**
     * Dimensions of -1 mark a matrix with no storage yet; setDimensions sees the non-positive old
     * sizes and fills every cell with a new element.
     */
    public Matrix(){
        nRows = -1;
        nColumns = -1;
        matrix = null;
        classes = null;
        uniqueClasses = new HashMap<String, Integer>();
        uniqueClassesId = new HashMap<Integer, String>();
    }

    /**
     * Allocates an N-by-M grid of fresh elements with every column label null, so for M > 0 the
     * class maps end up as {null=0}.
     */
    public Matrix(int N, int M){
        nRows = N;
        nColumns = M;
        uniqueClasses = new HashMap<String, Integer>();
        uniqueClassesId = new HashMap<Integer, String>();
        matrix = new MatrixElement[nRows][nColumns];
        classes = new String[nColumns];
        for(int j = 0; j<nColumns; j++) {
            for (int i = 0; i < nRows; i++) {
                matrix[i][j] = new MatrixElement();
            }
            classes[j] = null;
        }

        updateUniqueClasses();
    }

    /**
     * Takes the shape from data, so data needs at least one row and every row at least as long as
     * the first. Rows and columns are named after their index: cell [2][5] gets gene name "2" and
     * element name "5".
     */
    public Matrix(float[][]data) {
        this(data.length, data[0].length);

        for(int j = 0; j<nColumns; j++) {
            for (int i = 0; i < nRows; i++) {
                matrix[i][j].setValue(data[i][j]).setClassName(null).setGeneName(Integer.toString(i)).setElementName(Integer.toString(j));
            }
            classes[j] = null;
        }

        updateUniqueClasses();
    }

    /**
     * The column count comes from classes, not from data, so each data row needs at least
     * classes.length entries. Each element receives its column's label.
     */
    public Matrix(float[][]data, String[] classes) {
        this(data.length, classes.length);

        // Copies the labels into the array the delegated constructor allocated; the caller's array
        // is not kept.
        System.arraycopy(classes, 0, this.classes, 0, classes.length);

        for(int j = 0; j<nColumns; j++) {
            for (int i = 0; i < nRows; i++) {
                matrix[i][j].setValue(data[i][j]).setClassName(classes[j]).setGeneName(Integer.toString(i)).setElementName(Integer.toString(j));
            }
        }

        updateUniqueClasses();
    }

    /**
     * The length checks run after the grid is allocated. A mismatch between data rows and gene
     * names, or between classes and element names, throws a RuntimeException.
     */
    public Matrix(float[][]data, String[] classes, String[] geneNames, String[] elementNames) {
        this(data.length, classes.length);

        if(data.length != geneNames.length){
            throw new RuntimeException("Matrix Constructor: invalid number of gene names");
        }

        if(classes.length != elementNames.length){
            throw new RuntimeException("Matrix Constructor: invalid number of element names");
        }

        System.arraycopy(classes, 0, this.classes, 0, classes.length);

        for(int j = 0; j<nColumns; j++) {
            for (int i = 0; i < nRows; i++) {
                matrix[i][j].setValue(data[i][j]).setClassName(classes[j]).setGeneName(geneNames[i]).setElementName(elementNames[j]);
            }
        }

        updateUniqueClasses();
    }

    /**
     * For a BY_COLUMN partition, each descriptor's elements become one column; otherwise they
     * become one row, in iteration order. element counts every descriptor visited, and the element
     * objects are stored as returned, without copying.
     */
    public Matrix(ElementsPartitionInterface<?, ?, MatrixElement> partition) {
        this(partition.countRows(), partition.countColumns());
        int element = 0;
        for (ElementsPartInterface<?, MatrixElement> part : partition) {
            for (ElementsDescriptorInterface<?, MatrixElement> descriptor : part) {
                MatrixElement[] c = descriptor.getElements();
                for(int i=0;i<c.length;i++){
                    if (partition.getType().equals(PartitionType.BY_COLUMN)){
                        matrix[i][element] = c[i];
                    } else {
                        matrix[element][i] = c[i];
                    }
                }
                if (partition.getType().equals(PartitionType.BY_COLUMN)){
                    // Labels come from descriptors only for column partitions; for row partitions
                    // every column label stays null.
                    classes[element] = descriptor.getOriginalClassification();
                }
                element++;
            }
        }
        updateUniqueClasses();
    }

    /**
     * Each descriptor, in iteration order, becomes the next column, and its original
     * classification becomes that column's label.
     */
    public Matrix(MatrixColumnPartition<MatrixElement> partition){
        this(partition.countRows(), partition.countColumns());
        int column = 0;
        for(MatrixColumnPart<MatrixElement> blocks : partition){
            for(MatrixColumnDescriptor<MatrixElement> b : blocks){
                MatrixElement[] c = b.getColumn();
                for(int i=0;i<c.length;i++){
                    matrix[i][column] = c[i];
                }
                classes[column] = b.getOriginalClassification();
                column++;
            }
        }
        updateUniqueClasses();
    }

    /**
     * Each array in the list becomes one column, and the row count comes from the first array, so
     * an empty list throws IndexOutOfBoundsException. Elements are stored by reference, and labels
     * start null.
     */
    public Matrix(List<MatrixElement[]> columns) {
        this(columns.get(0).length, columns.size());
        for(int c = 0; c<columns.size(); c++){
            MatrixElement me[] = columns.get(c);
            for(int i = 0; i<me.length; i++){
                matrix[i][c] = me[i];
            }
            classes[c] = null;
        }
        updateUniqueClasses();
    }

    /**
     * Resizes in place. The overlap of the old and new grids keeps its cells and column labels,
     * new cells get fresh elements and null labels, and anything outside the new size is dropped.
     * Example: 2x3 resized to 3x2 keeps cells [0..1][0..1] and labels 0 and 1, adds a fresh row 2,
     * and discards column 2 with its label. A non-positive N or M throws.
     */
    @Override
    public Matrix setDimensions(int N, int M){
        if(N > 0 && M > 0) {
            int oldRows = nRows;
            int oldCols = nColumns;
            MatrixElement[][] oldArray = matrix;
            String[] oldClasses = classes;

            nRows = N;
            nColumns = M;
            matrix = new MatrixElement[nRows][nColumns];
            classes = new String[nColumns];

            // Both old sizes non-positive means no earlier storage, as the empty constructor
            // leaves it, so there is nothing to copy.
            if(oldRows <= 0 && oldCols <= 0) {
                for (int j = 0; j < nColumns; j++) {
                    for (int i = 0; i < nRows; i++) {
                        matrix[i][j] = new MatrixElement();
                    }
                    classes[j] = null;
                }
            } else {
                for (int j = 0; j < nColumns; j++) {
                    for (int i = 0; i < nRows; i++) {
                        if(i<oldRows && j<oldCols) {
                            matrix[i][j] = oldArray[i][j];
                        } else {
                            matrix[i][j] = new MatrixElement();
                        }
                    }
                    if(j<oldCols) {
                        classes[j] = oldClasses[j];
                    } else {
                        classes[j] = null;
                    }
                }
            }

            updateUniqueClasses();
        } else {
            throw new RuntimeException("Invalid matrix size");
        }
        return this;
    }

    @Override
    public int[] getDimensions() {
        return new int[]{getNumRows(),getNumCols()};
    }

    /**
     * Rebuilds both maps from scratch, assigning ids in the order labels first appear across
     * columns: classes [A, B, A, C] give A=0, B=1, C=2. It must run after any change to classes,
     * since getNumClasses and findNonDiscriminant read the maps.
     */
    private Matrix updateUniqueClasses(){
        int count = 0;
        uniqueClasses.clear();
        uniqueClassesId.clear();
        for(String aClass : classes){
            if(!uniqueClasses.containsKey(aClass)){
                uniqueClasses.put(aClass, count);
                uniqueClassesId.put(count++, aClass);
            }
        }
        return this;
    }

    /**
     * Writes the label into classes and into every element of the column, then rebuilds the id
     * maps. getColumn returns the grid's own element objects, so the loop updates the grid itself.
     */
    @Override
    public Matrix setColumnClass(int i, String className){
        classes[i] = className;
        MatrixElement[] data = getColumn(i);
        for (MatrixElement e: data) {
            e.setClassName(className);
        }
        return updateUniqueClasses();
    }

    @Override
    public String getColumnClass(int i){
        return classes[i];
    }

    /**
     * Builds a new array on each call, but its entries are the grid's own element objects.
     */
    @Override
    public MatrixElement[] getColumn(int j) {
        MatrixElement[] m = new MatrixElement[nRows];
        for (int i = 0; i < nRows; i++) {
            m[i] = matrix[i][j];
        }
        return m;
    }

    /**
     * Returns the internal row array, so assigning into it replaces cells of the matrix.
     */
    @Override
    public MatrixElement[] getRow(int i) {
        return matrix[i];
    }

    @Override
    public MatrixElement[][] getMatrix() {
        return matrix;
    }

    /**
     * Returns the live map, which is cleared and refilled on every rebuild.
     */
    @Override
    public HashMap<String, Integer> getUniqueClasses(){
        return uniqueClasses;
    }

    @Override
    public HashMap<Integer, String> getUniqueClassesIds() {
        return uniqueClassesId;
    }

    @Override
    public String[] getClasses() {
        return classes;
    }

    @Override
    public int getNumRows() {
        return nRows;
    }

    @Override
    public int getNumCols() {
        return nColumns;
    }

    @Override
    public int getNumClasses() {
        return uniqueClasses.size();
    }

    /**
     * Scans the row's discretized values; an empty row yields Integer.MAX_VALUE.
     */
    @Override
    public int getMinDiscretizedValueRow(int i){
        int min = Integer.MAX_VALUE;
        for(int j=0; j<matrix[i].length; j++){
            if(matrix[i][j].getDiscretizedValue()<min){
                min = matrix[i][j].getDiscretizedValue();
            }
        }
        return min;
    }

    /**
     * Scans the row's discretized values; an empty row yields Integer.MIN_VALUE.
     */
    @Override
    public int getMaxDiscretizedValueRow(int i){
        int max = Integer.MIN_VALUE;
        for(int j=0; j<matrix[i].length; j++){
            if(matrix[i][j].getDiscretizedValue()>max){
                max = matrix[i][j].getDiscretizedValue();
            }
        }
        return max;
    }

    /**
     * Sets each discretized value to the value cast to int, which truncates toward zero: 2.9
     * becomes 2 and -1.5 becomes -1.
     */
    @Override
    public Matrix setSameDiscretizedValues(){
        for(int i=0; i<getNumRows();i++){
            for(int j=0;j<getNumCols();j++){
                matrix[i][j].setDiscretizedValue((int)(matrix[i][j].getValue()));
            }
        }
        return this;
    }


    /**
     * Sets every flag to true. findNonDiscriminant only ever clears flags, so this gives a run a
     * starting point with every element discriminant.
     */
    @Override
    public Matrix setAllDiscriminant() {
        for(int i=0; i<getNumRows();i++){
            for(int j=0;j<getNumCols();j++){
                matrix[i][j].setDiscriminant(true);
            }
        }
        return this;
    }

    @Override
    public MatrixElement get(int i, int j) {
        return matrix[i][j];
    }

    /**
     * Besides the value, stamps the column's current label onto the element, keeping its class
     * name in line with classes.
     */
    @Override
    public Matrix set(float val, int i, int j) {
        matrix[i][j].setValue(val);
        matrix[i][j].setClassName(classes[j]);
        return this;
    }


    /**
     * For each row, counts how many elements of each class share each discretized value, then
     * decides for each element whether its value tells the classes apart. An element is cleared
     * when no class pair at its value differs by more than threshold in log2 ratio, or when a
     * resampling test finds every class's observed count commonly reached by chance. Returns how
     * many elements this call cleared; flags are never set back to true. Discretized values must
     * be non-negative, and every element's class name must be a key of uniqueClasses.
     */
    public int findNonDiscriminant(double threshold, double efronThreshold, int efronIterations){
        int classesSize = uniqueClasses.size();
        int g=0; // count of non discriminant elements

        for(int i=0; i<nRows; i++){
            // create a data structure capable to contains the amount of Elements in the ith row
            // for each class and for each discretized value
            // [className][discretizedValue]
            int[][] numbers = new int[classesSize][getMaxDiscretizedValueRow(i)+1];

            // evaluate obtained numbers from the matrix
            for(int j=0; j<nColumns; j++){
                // The map lookup unboxes the id, so a class name absent from uniqueClasses throws
                // NullPointerException here; setColumnClass keeps element names and the map in
                // step.
                int k = uniqueClasses.get(matrix[i][j].getClassName());
                int h = matrix[i][j].getDiscretizedValue();
                numbers[k][h]++;
            }

            for(int j=0; j<nColumns; j++) {
                boolean found = false;

                // Only the counts at this element's own discretized value h matter for its
                // decision.
                int h = matrix[i][j].getDiscretizedValue();

                // evaluate total count
                int tot = 0;
                // tot is how many elements in the row share value h, across all classes; it
                // becomes the sample size of the resampling test.
                for (int[] number : numbers) {
                    tot += number[h];
                }

                // Looks for a class k present at h that differs from some other class k2: either
                // k2 is absent, or log2(count k / count k2) lies beyond plus or minus threshold.
                // With threshold 1, counts 8 and 2 give log2 4 = 2, so found; counts 3 and 2 give
                // about 0.58, so not.
                for (int k = 0; k < numbers.length; k++) {

                    // if the count of class k for this value is != 0
                    if (numbers[k][h] != 0) {
                        for (int k2 = 0; k2 < numbers.length; k2++) {
                            if (k2 != k) {
                                // A zero denominator yields infinity in double arithmetic rather
                                // than an exception, and the zero test on the next line covers
                                // that case anyway.
                                double v = (Math.log10((double) numbers[k][h] / numbers[k2][h]) / Math.log10(2));
                                if (numbers[k2][h] == 0 || v < -threshold || v > threshold) {
                                    found = true;
                                    break;
                                }
                            }
                        }

                        if (found) {
                            break;
                        }
                    }
                }

                // element is not discriminant
                if(!found){
                    // No class stands out at this value, so the element is cleared and counted.
                    matrix[i][j].setDiscriminant(false);
                    g++;
                } else {
                    // count[w] tallies the iterations in which class w's random count reached its
                    // observed count.
                    int[] count = new int[classesSize];

                    // A fresh generator, seeded from another fresh one, is made for each element,
                    // so results differ between runs.
                    Random random = new Random(new Random().nextLong());

                    // Each iteration scatters the tot elements uniformly over the classes, then
                    // checks, for each class, whether its random share reached the observed count.
                    for(int q = 0; q < efronIterations; q++){
                        int[] inter = new int[classesSize];
                        for(int w=0; w<tot; w++){
                            inter[random.nextInt(classesSize)]++;
                        }

                        for(int w=0; w<classesSize; w++){
                            if(inter[w] >= numbers[w][h]){
                                count[w]++;
                            }
                        }
                    }
                    int e = 0;
                    for(int aCount : count){
                        if((double)aCount/efronIterations > efronThreshold){
                            e++;
                        }
                    }
                    // Cleared only if every class's fraction exceeds efronThreshold, meaning no
                    // class count is unusually high. Example: tot 10, two classes, observed 8 and
                    // 2. Reaching 8 happens about 5.5% of the time and reaching 2 about 99%, so
                    // with efronThreshold 0.1 only one class passes and the flag stays true.
                    if(e == classesSize){
                        matrix[i][j].setDiscriminant(false);
                        g++;
                    }
                }
            }
        }
        return g;
    }

    /**
     * Counts columns for each unique label: classes [A, B, A] give {A=2, B=1}. Each getClassSize
     * call scans all columns.
     */
    @Override
    public HashMap<String, Integer> getClassesSize(){
        HashMap<String, Integer> sizes = new HashMap<String, Integer>();
        for(String aClass : uniqueClasses.keySet()){
            sizes.put(aClass, getClassSize(aClass));
        }
        return sizes;
    }

    /**
     * Objects.equals lets a null label be counted, matching the null key that uniqueClasses can
     * hold.
     */
    @Override
    public int getClassSize(String c){
        int val = 0;
        for(int i=0; i<getNumCols(); i++){
            if(Objects.equals(getColumnClass(i), c)){
                val++;
            }
        }
        return val;
    }

    /**
     * Prints one line per column, numbered from 1, with its label and how many of its elements are
     * still discriminant.
     */
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("Matrix(").append(nRows).append(", ").append(nColumns).append(") { \n");
        for(int j=0;j<getNumCols(); j++){
            sb.append("    Col: ").append(j+1).append("\tType: ").append(classes[j]).append("\t");
            int count = 0;
            for(int i=0;i<getNumRows(); i++){
                if(matrix[i][j].isDiscriminant()){
                    count++;
                }
            }
            sb.append(" Discriminant: ").append(count).append("\n");
        }
        sb.append("}");
        return sb.toString();
    }

    /**
     * Uses a two-decimal format, e.g. "[0.50:1.25]". String.format applies the default locale, so
     * the decimal separator can differ.
     */
    public String findInterval(int val) {
        return findInterval(val, new Beautifier<double[]>() {
            @Override
            public String beautify(double[] object) {
                return "[" + String.format("%.2f", object[0]) + ":" + String.format("%.2f", object[1]) + "]";
            }
        });
    }

    /**
     * Scans row by row and returns the interval of the first element whose discretized value
     * equals val, or an empty string when no element has that value.
     */
    @Override
    public String findInterval(int val, Beautifier<double[]> beautifier){
        for(int k=0; k<nRows; k++){
            for(int h=0; h<nColumns; h++){
                if(matrix[k][h].getDiscretizedValue() == val){
                    return matrix[k][h].getDiscretizedInterval(beautifier);
                }
            }
        }
        return "";
    }


    /**
     * Column names come from the element names in row 0, so a matrix with no rows fails here.
     */
    @Override
    public String[] getColumnNames() {
        String[] columns = new String[nColumns];
        for(int i = 0; i<nColumns; i++){
            columns[i] = get(0, i).getElementName();
        }
        return columns;
    }

    /**
     * Row names are the gene names of column 0. When every column has a label, "Classification"
     * comes first, lining up with the extra label row that getData adds.
     */
    @Override
    public String[] getRowNames() {
        boolean isClassified = true;
        for(String aClass : classes){
            isClassified = isClassified && aClass!=null;
        }
        String[] rows;
        int j = 0;
        if(isClassified){
            rows = new String[nRows+1];
            rows[j++] = "Classification";
        } else {
            rows = new String[nRows];
        }
        for(int i = 0; i<nRows; i++){
            rows[j++] = get(i, 0).getGeneName();
        }
        return rows;
    }

    /**
     * With every column labelled, returns a new grid one row taller whose first row holds the
     * labels as StringOutput. Otherwise it returns the internal element grid itself.
     */
    @Override
    public TextOutput[][] getData() {
        boolean isClassified = true;
        for(String aClass : classes){
            isClassified = isClassified && aClass!=null;
        }
        if(isClassified){
            TextOutput output[][] = new TextOutput[nRows + 1][nColumns];
            for(int j=0; j<nColumns; j++){
                for(int i=1;i<nRows+1;i++) {
                    output[i][j] = matrix[i-1][j];
                }
                output[0][j] = new StringOutput(classes[j]);
            }
            return output;
        } else {
            return matrix;
        }
    }

    @Override
    public String toString(Beautifier<Matrix> beautifier) {
        return beautifier.beautify(this);
    }
}
