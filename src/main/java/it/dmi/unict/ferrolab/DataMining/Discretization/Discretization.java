package it.dmi.unict.ferrolab.DataMining.Discretization;

import it.dmi.unict.ferrolab.DataMining.Common.Constants;
import it.dmi.unict.ferrolab.DataMining.Discretization.Algorithms.AlgorithmInterface;
import it.dmi.unict.ferrolab.DataMining.Discretization.Algorithms.DiscretizationAlgorithmFactory;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.Matrix;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.MatrixElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class is used to take care of all the discretization process
 */
public class Discretization
{
    private AlgorithmInterface discretizationAlgorithm; /// The algorithm that it has been set to do discretization
    private int numberOfBins; /// The number of bins
    private float intervalSize; /// The interval size

    /**
     * Holds one list per matrix row, in row order, from the last matrix discretization done with
     * an algorithm. It is null until then.
     */
    private ArrayList<List<Double>> totalCuts; /// The cut points for each row

    /**
     * This constructor is used if you just want to set the number of bins and the interval size with
     * no algorithm, so no discretization will take place
     * @param numberOfBins the number of used bins
     * @param intervalSize the size of the interval
     */
    public Discretization(int numberOfBins, float intervalSize)
    {
        this.numberOfBins = numberOfBins;
        this.intervalSize = intervalSize;
        totalCuts = null;
        discretizationAlgorithm = null;
    }

    /**
     * Constructor
     * @param numberOfBins the number of used bins
     * @param intervalSize the size of the interval
     * @param alg the algorithm, pass {@link Constants#NO_DISCRETIZATION} in order to not perform discretization
     * @param p the arguments for the algorithm
     */
    public Discretization(int numberOfBins, float intervalSize, String alg, HashMap<String, Double> p)
    {
        this.numberOfBins = numberOfBins;
        this.intervalSize = intervalSize;
        totalCuts = null;

        if(alg.equals(Constants.NO_DISCRETIZATION))
            discretizationAlgorithm = null;
        else
        {
            if(p == null)
                p = new HashMap<String, Double>();
            // The caller's map is written to: numberOfBins and intervalSize replace any values
            // already under those keys. A null map is replaced by a new one, so the factory always
            // gets both entries.
            p.put("numberOfBins", (double) numberOfBins);
            p.put("intervalSize", (double) intervalSize);

            discretizationAlgorithm = DiscretizationAlgorithmFactory.factory(alg, p);
        }
    }

    /**
     * Constructor, it can be used for discretizing elements in simple arrays, not structured into a matrix.
     * This constructor is different from the set ones since you can pass a not constructed algorithm. If
     * you want to pass an algorithm name you can use the other Discretization constructor: {@link #Discretization(int, float, java.lang.String, java.util.HashMap)}
     * @param numberOfBins the number of used bins
     * @param intervalSize the size of the interval
     * @param alg the algorithm, pass null in order to not perform discretization
     */
    public Discretization(int numberOfBins, float intervalSize, AlgorithmInterface alg)
    {
        this.numberOfBins = numberOfBins;
        this.intervalSize = intervalSize;
        discretizationAlgorithm = alg;
        totalCuts = null;
    }

    /**
     * Returns the number of set bins
     * @return the number of bins
     */
    public int getNumberOfBins()
    {
        return numberOfBins;
    }

    /**
     * Returns the interval size
     * @return the interval size
     */
    public float getIntervalSize()
    {
        return intervalSize;
    }

    /**
     * Returns the cut points associated to the i-th row.
     * @param i the row
     * @return a list containing the cut points associated with the i-th row
     */
    public List<Double> getCutPointsForRow(int i)
    {
        // Throws NullPointerException if no matrix has been discretized with an algorithm yet, and
        // IndexOutOfBoundsException for a row past the last one.
        return totalCuts.get(i);
    }

    /**
     * This method is used the matrix (which contains elements structured for each row).
     * According to which algorithm has been set it performs discretization in the matrix
     * @param m the matrix to process
     */
    public void discretize(Matrix m)
    {
        if(discretizationAlgorithm == null)
        {
            m.setSameDiscretizedValues();
        }
        else
        {
            discretize(discretizationAlgorithm, m);
        }
    }

    /**
     * This method is used to discretize simple arrays of MatrixElement, not structured
     * into a matrix. According to which algorithm has been set it performs discretization in the matrix
     * @param elements The vector containing the elements to discretize
     * @param totalCols The number of columns, this is intended as total describers.
     */
    public void discretize(MatrixElement[] elements, int totalCols)
    {
        if(discretizationAlgorithm == null)
        {
            // Without an algorithm the value is cast to int, which truncates toward zero: 2.9
            // becomes 2 and -1.5 becomes -1.
            for(MatrixElement e : elements)
            {
                e.setDiscretizedValue((int) e.getValue());
            }
        }
        else
        {
            // Relies on cut points from an earlier matrix discretization. Element i is placed by
            // the cuts of row i.
            discretize(discretizationAlgorithm, elements, totalCols);
        }
    }

    /**
     * This method is used to discretize using a given algorithm. The method is called
     * if the discretization has to be done by using an algorithm different from the set one.
     * @param m the matrix to discretize
     * @param alg the algorithm used
     * @param p the parameters used for the algorithm
     */
    public void discretize(String alg, Matrix m, HashMap<String, Double> p)
    {
        if(alg.equalsIgnoreCase(Constants.NO_DISCRETIZATION))
        {
            m.setSameDiscretizedValues();
        }
        else
        {
            if(p == null)
                p = new HashMap<String, Double>();
            // As in the constructor, the caller's map gains or overwrites these two keys.
            p.put("numberOfBins", (double) numberOfBins);
            p.put("intervalSize", (double) intervalSize);

            // The algorithm built here is used for this call only. The one set in the constructor
            // stays in place, though totalCuts is replaced.
            discretize(DiscretizationAlgorithmFactory.factory(alg, p), m);
        }
    }

    /**
     * This method is used to discretize using a given algorithm in case of simple input, not
     * structures into a matrix. It is called
     * if the discretization has to be done by using an algorithm different from the set one.
     * @param method the algorithm to use
     * @param elements the vector containing the elements to discretize
     * @param totalCols the number of columns, this is intended as total describers.
     * @param p the algorithm parameters
     */
    public void discretize(String method, MatrixElement[] elements, int totalCols, HashMap<String, Double> p)
    {
        if(method.equalsIgnoreCase(Constants.NO_DISCRETIZATION))
        {
            for(MatrixElement e : elements)
            {
                e.setDiscretizedValue((int) e.getValue());
            }
        }
        else
        {
            if(p == null)
                p = new HashMap<String, Double>();
            p.put("numberOfBins", (double) numberOfBins);
            p.put("intervalSize", (double) intervalSize);

            // As in the private method, only stored cut points are applied, so totalCuts must
            // already hold a list for every element.
            discretize(DiscretizationAlgorithmFactory.factory(method, p), elements, totalCols);
        }
    }

    /**
     * This is the center method for matrices. The process
     * to follows is the following:
     * 1) Apply the algorithm in order to find cut points for each row
     * 2) the element gets its discretized value, i.e. where it falls according to the cut points found
     * @param alg the algorithm to use
     * @param m the matrix we want to discretize
     */
    private void discretize(AlgorithmInterface alg, Matrix m)
    {
        // Every call starts a new cut list, so cuts from an earlier matrix are discarded.
        totalCuts = new ArrayList<List<Double>>();

        ArrayList<MatrixElement> temp = new ArrayList<MatrixElement>();
        ArrayList<String> tempClasses = new ArrayList<String>();
        HashMap<String, Integer> tempUniqueClasses = new HashMap<String, Integer>();

        for(int i = 0; i < m.getNumRows(); i++)
        {
            // Class ids are assigned per row in order of first appearance: names B, A, B give B=0
            // and A=1.
            int cId = 0;

            // The buffers are reused across rows and emptied first, so each row is discretized on
            // its own.
            temp.clear();
            tempClasses.clear();
            tempUniqueClasses.clear();

            for(int j = 0; j < m.getNumCols(); j++)
            {
                temp.add(m.get(i, j));
                tempClasses.add(m.get(i, j).getClassName());

                if(!tempUniqueClasses.containsKey(m.get(i, j).getClassName()))
                    tempUniqueClasses.put(m.get(i, j).getClassName(), cId++);
            }

            // The distinct-class count passed in covers this row only.
            alg.discretize(temp, tempClasses, tempUniqueClasses.size(), tempUniqueClasses);
            // The list is stored as returned. The scan below assumes the cut points are in
            // ascending order.
            List<Double> cuts = alg.getCutPoints();
            totalCuts.add(cuts);

            //here by considering the cut points we set to each element its proper discretized value
            for(int j = 0; j < m.getNumCols(); j++)
            {
                double value = m.get(i, j).getValue();
                boolean hasBeenSet = false;

                for(int k = 0; k < cuts.size(); k++)
                {
                    // A value equal to a cut point goes into the lower bin. With cuts {1, 3}, the
                    // values 1, 2 and 5 land in bins 0, 1 and 2.
                    if(value <= cuts.get(k))
                    {
                        hasBeenSet = true;
                        // Offsetting by numCols * row keeps the bin ids of different rows apart,
                        // as long as a row has fewer cuts than columns. Example: numCols 4, row 2
                        // and bin 1 give 9.
                        m.get(i, j).setDiscretizedValue(k + (m.getNumCols() * i));

                        if(k >= 1)
                        {
                            m.get(i, j).setDiscretizedInterval(cuts.get(k - 1), cuts.get(k));
                        }
                        else
                        {
                            // The first bin is open below.
                            m.get(i, j).setDiscretizedInterval(Double.NEGATIVE_INFINITY, cuts.get(0));
                        }

                        break;
                    }
                }

                // The value is above every cut, or there are no cuts, so it goes to the last bin,
                // numbered cuts.size(). With no cuts every element of the row shares one bin
                // covering the whole line.
                if(!hasBeenSet)
                {
                    m.get(i, j).setDiscretizedValue(cuts.size() + (i * m.getNumCols()));

                    if(cuts.size() == 0)
                    {
                        m.get(i, j).setDiscretizedInterval(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
                    }
                    else
                    {
                        m.get(i, j).setDiscretizedInterval(cuts.get(cuts.size() - 1), Double.POSITIVE_INFINITY);
                    }
                }
            }
        }
    }

    /**
     * This is the center method in case of simple input
     * and not structured matrix/pure vectors.
     * It does not run the algorithm: each element gets its discretized value, i.e. where it falls
     * according to the cut points previously found for its row
     * @param alg the algorithm to use
     * @param elements the vector containing the elements to discretize
     * @param totalCols the number of columns, this is intended as total describers.
     */
    private void discretize(AlgorithmInterface alg, MatrixElement[] elements, int totalCols)
    {
        for(int i = 0; i < elements.length; i++)
        {
            // Element i uses the cuts of row i, so the array must not be longer than the number of
            // discretized rows.
            List<Double> cuts = totalCuts.get(i);
            boolean hasBeenSet = false;

            for(int k = 0; k < cuts.size(); k++)
            {
                if(elements[i].getValue() <= cuts.get(k))
                {
                    hasBeenSet = true;
                    // These ids agree with the matrix ones only when totalCols equals the matrix
                    // column count.
                    elements[i].setDiscretizedValue(k + (totalCols * i));

                    if(k >= 1)
                    {
                        elements[i].setDiscretizedInterval(cuts.get(k - 1), cuts.get(k));
                    }
                    else
                    {
                        elements[i].setDiscretizedInterval(Double.NEGATIVE_INFINITY, cuts.get(0));
                    }

                    break;
                }
            }

            if(!hasBeenSet)
            {
                elements[i].setDiscretizedValue(cuts.size() + (totalCols * i));

                if(cuts.size() == 0)
                {
                    elements[i].setDiscretizedInterval(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
                }
                else
                {
                    elements[i].setDiscretizedInterval(cuts.get(cuts.size() - 1), Double.POSITIVE_INFINITY);
                }
            }
        }
    }
}
