/*
 * A mutable matrix cell holding one float value together with a gene name and an element name;
 * SimpleMatrix sets the gene name per row and the element name per column. Setters return the same
 * instance so calls can be chained, and the no-argument form starts with both names null and value
 * 0.
 */
package it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl;

import it.dmi.unict.ferrolab.DataMining.Common.Beautifier;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixElementInterface;

public class SimpleMatrixElement implements MatrixElementInterface<SimpleMatrixElement>
{
	private String elementName;
	private String geneName;
	private float value;

	public SimpleMatrixElement()
	{
		elementName = null;
		geneName = null;
		value = 0f;
	}


	public SimpleMatrixElement(String elementName, String geneName, float value)
	{
		this.elementName = elementName;
		this.geneName = geneName;
		this.value = value;
	}


	@Override
	public boolean equals(Object o)
	{
		if(this==o) return true;

		if(!(o instanceof SimpleMatrixElement)) return false;

		SimpleMatrixElement that=(SimpleMatrixElement) o;

		// Float.compare tells -0.0f apart from +0.0f and treats NaN as equal to itself, so
		// equality is exact on the stored bits' meaning rather than on ==.
		if(Float.compare(that.value, value)!=0) return false;
		if(elementName!=null ? !elementName.equals(that.elementName) : that.elementName!=null) return false;

		return geneName!=null ? geneName.equals(that.geneName) : that.geneName==null;

	}


	@Override
	public int hashCode()
	{
		int result;
		result=elementName!=null ? elementName.hashCode() : 0;
		result=31*result+(geneName!=null ? geneName.hashCode() : 0);
		// Both +0.0f and -0.0f give 0 here, since -0.0f != +0.0f is false; equal elements
		// therefore still share a hash.
		result=31*result+(value!=+0.0f ? Float.floatToIntBits(value) : 0);
		return result;
	}


	@Override
	public String toString()
	{
		return elementName+","+geneName+","+value;
	}


	@Override
	public float getValue()
	{ return value;	}


	@Override
	public SimpleMatrixElement setValue(float value)
	{ this.value=value;	return this; }


	@Override
	public String getElementName()
	{	return elementName;	}


	@Override
	public SimpleMatrixElement setElementName(String elementName)
	{ this.elementName=elementName;	return this;	}


	@Override
	public String getGeneName()
	{	return geneName;	}


	@Override
	public SimpleMatrixElement setGeneName(String geneName)
	{ this.geneName=geneName;	return this;	}


	/**
	 * Ordering uses the value alone, so two cells with different names but equal values compare as
	 * 0 even though equals returns false.
	 */
	@Override
	public int compareTo(SimpleMatrixElement o)
	{	return Float.compare(value, o.value);  }


	@Override
	public String toString(Beautifier<SimpleMatrixElement> beautifier)
	{
		return beautifier.beautify(this);
	}
}
