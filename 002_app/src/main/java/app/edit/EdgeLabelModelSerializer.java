/*
 * Reads and writes a rotating slider edge label model and its slider label parameter as GraphML
 * elements in one fixed XML namespace. parse looks at the local name of the current DOM node and
 * reads numeric attributes, each with its own default. It then stores the built object on the
 * parse context. serialize goes the other way: it emits one element per object and marks the event
 * handled. The element and attribute names used by both directions must stay in step for files to
 * round-trip.
 */
package app.edit;

import app.io.graphml.input.DeserializationException;
import app.io.graphml.input.DeserializationHandler;
import app.io.graphml.input.ParseContext;
import app.io.graphml.output.SerializationEvent;
import app.io.graphml.output.SerializationException;
import app.io.graphml.output.SerializationHandler;
import app.io.graphml.output.XmlWriter;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public final class EdgeLabelModelSerializer implements SerializationHandler, DeserializationHandler {
   private static final String MODEL_NAME = "AutoRotationSliderEdgeLabelModel";
   private static final String PARAMETER_NAME = "AutoRotationSliderEdgeLabelModelParameter";

   public void parse(ParseContext context) throws DeserializationException {
      Node node = context.getCurrentNode();
      // Only element nodes (DOM node type 1) in this namespace are handled. Any other node returns
      // without setting a result on the context.
      if (node.getNodeType() == 1 && "http://www.yworks.com/xml/graphml".equals(node.getNamespaceURI())) {
         String localName = node.getLocalName();

         try {
            Node attr;
            if (MODEL_NAME.equals(localName)) {
               NamedNodeMap atts = node.getAttributes();
               // Every attribute falls back to its default both when it is missing and when it
               // fails to parse. A malformed file therefore still yields a model rather than an
               // error; for example, anchorRatioX="abc" gives 0.5.
               double anchorRatioX = 0.5;
               attr = atts.getNamedItem("anchorRatioX");
               if (attr != null) {
                  try {
                     anchorRatioX = Double.parseDouble(attr.getNodeValue());
                  } catch (NumberFormatException e) {
                     anchorRatioX = 0.5;
                  }
               }

               double anchorRatioY = 0.5;
               attr = atts.getNamedItem("anchorRatioY");
               if (attr != null) {
                  try {
                     anchorRatioY = Double.parseDouble(attr.getNodeValue());
                  } catch (NumberFormatException e) {
                     anchorRatioY = 0.5;
                  }
               }

               double angle = 0.0;
               attr = atts.getNamedItem("angle");
               if (attr != null) {
                  try {
                     angle = Double.parseDouble(attr.getNodeValue());
                  } catch (NumberFormatException e) {
                     angle = 0.0;
                  }
               }

               double density = 1.0;
               attr = atts.getNamedItem("density");
               if (attr != null) {
                  try {
                     density = Double.parseDouble(attr.getNodeValue());
                  } catch (NumberFormatException e) {
                     density = 1.0;
                  }
               }

               double distance = 0.0;
               attr = atts.getNamedItem("distance");
               if (attr != null) {
                  try {
                     distance = Double.parseDouble(attr.getNodeValue());
                  } catch (NumberFormatException e) {
                     distance = 0.0;
                  }
               }

               // The setters run only after all five attributes are read. The model becomes the
               // parse result, and the method returns before the parameter branch can run.
               RotatingSliderLabelModel elm = new RotatingSliderLabelModel();

               try {
                  elm.setAnchorRatioX(anchorRatioX);
                  elm.setAnchorRatioY(anchorRatioY);
                  elm.setAngle(angle);
                  elm.setDensity(density);
                  elm.setDistance(distance);
                  context.setResult(elm);
                  return;
               } catch (NumberFormatException e) {
                  throw e;
               }
            }

            if (PARAMETER_NAME.equals(localName)) {
               NamedNodeMap atts = node.getAttributes();
               // The ratio defaults to 0.5 and the segment to -1, and each default is also used
               // for unparsable text.
               double ratio = 0.5;
               attr = atts.getNamedItem("ratio");
               if (attr != null) {
                  try {
                     ratio = Double.parseDouble(attr.getNodeValue());
                  } catch (NumberFormatException e) {
                     ratio = 0.5;
                  }
               }

               int segment = -1;
               attr = atts.getNamedItem("segment");
               if (attr != null) {
                  try {
                     segment = Integer.parseInt(attr.getNodeValue());
                  } catch (NumberFormatException e) {
                     segment = -1;
                  }
               }

               context.setResult(new SliderLabelParameter(ratio, segment));
            }

            // This is reached after the parameter branch, or when neither element name matched; in
            // the second case no result is set.
            return;
         } catch (NumberFormatException e) {
            throw e;
         }
      }
   }

   /**
    * Only the two known types are written. Any other item leaves the event unhandled, so its
    * handled flag is not set here.
    */
   public void serialize(SerializationEvent context) throws SerializationException {
      Object obj = context.getItem();
      if (obj instanceof RotatingSliderLabelModel) {
         RotatingSliderLabelModel elm = (RotatingSliderLabelModel)obj;
         XmlWriter writer = context.getWriter();
         // These element names equal MODEL_NAME and PARAMETER_NAME, and the attribute names equal
         // those parse looks up. Renaming one side without the other stops written files from
         // reading back.
         writer.writeStartElement("AutoRotationSliderEdgeLabelModel", "http://www.yworks.com/xml/graphml");
         writer.writeAttribute("anchorRatioX", elm.getAnchorRatioX());
         writer.writeAttribute("anchorRatioY", elm.getAnchorRatioY());
         writer.writeAttribute("angle", elm.getAngle());
         writer.writeAttribute("density", elm.getDensity());
         writer.writeAttribute("distance", elm.getDistance());
         writer.writeEndElement();
         context.setHandled(true);
      } else if (obj instanceof SliderLabelParameter) {
         SliderLabelParameter parameter = (SliderLabelParameter)obj;
         XmlWriter writer = context.getWriter();
         writer.writeStartElement("AutoRotationSliderEdgeLabelModelParameter", "http://www.yworks.com/xml/graphml");
         writer.writeAttribute("ratio", parameter.getRatio());
         writer.writeAttribute("segment", parameter.getSegment());
         writer.writeEndElement();
         context.setHandled(true);
      }

   }
}
