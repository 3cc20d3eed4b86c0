import javax.swing.JTextArea;

/**
 * A memory of int locations.
 */
public class Memory{

	int[] locations;

	public Memory(int size){
		locations=new int[size];
	}//end constructor

	public int getMemory(int location){
		return locations[location];
	}//end getMemory()

	//stores nothing and returns false outside the memory
	public boolean setMemory(int location,int value){
		if(location<0||location>=locations.length)return false;
		locations[location]=value;
		return true;
	}//end setMemory()

	//appends the contents to jta, n values a row, each row led by its first location
	public void setColumns(int n,JTextArea jta){
		StringBuffer sb=new StringBuffer();
		for(int i=0;i<locations.length;i++){
			if(i%n==0)sb.append(String.format("%02X:",i));
			sb.append(String.format(" %02X",locations[i]));
			if(i%n==n-1)sb.append("\n");
		}
		jta.append(sb.toString());
	}//end setColumns()

}//end class
