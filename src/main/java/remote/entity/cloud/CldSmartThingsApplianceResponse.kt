/*
 * Names a list of CldSmartThingsApplianceItem by subclassing ArrayList, fixing the element type in
 * a concrete class.
 */
package remote.entity.cloud

class CldSmartThingsApplianceResponse:ArrayList<CldSmartThingsApplianceItem>()
